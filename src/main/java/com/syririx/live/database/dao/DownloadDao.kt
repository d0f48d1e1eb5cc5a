/*
 * Room access to the Download table, with observable and one-shot reads plus raw insert, update
 * and delete. updateMedia and deleteMedia match rows by vid, not by primary key: each first looks
 * up the stored row, and the transaction keeps that lookup and the write together.
 */
package com.syririx.live.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velnolix.common.bean.Download

@Dao
abstract class DownloadDao {

    /**
     * This LiveData emits again whenever the Download table changes.
     */
    @Query("SELECT * FROM Download")
    abstract fun selectDownload(): LiveData<List<Download>>

    @Query("SELECT * FROM Download")
    abstract suspend fun selectAll(): List<Download>

    @Query("SELECT * FROM Download where Download.vid == :vid")
    abstract suspend fun selectByVid(vid: Long): Download?

    @Query("SELECT * FROM Download where Download.status == :status")
    abstract suspend fun selectListByStatus(status: Int): List<Download>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(download: Download): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertAll(downloads: List<Download>): List<Long>

    @Update
    abstract suspend fun update(download: Download)

    @Delete
    abstract suspend fun delete(download: Download)

    @Delete
    abstract suspend fun deleteList(List: List<Download>)

    @Transaction
    open suspend fun updateMedia(media: Download): Long {
        // A vid of 0 means nothing is written and 0 is returned.
        if (media.vid == 0L) {
            return 0L
        }
        val temp = selectByVid(media.vid)
        return if (temp == null) {
            insert(media)
        } else {
            // Taking the stored id makes update overwrite the existing row: if vid 42 is stored as
            // id 7, row 7 is replaced and 7 is returned.
            media.id = temp.id
            update(media)
            media.id
        }
    }

    @Transaction
    open suspend fun deleteMedia(media: Download) {
        // Deletes the stored row found by vid, so the caller's id need not be set.
        val temp = selectByVid(media.vid)
        if (temp != null) {
            delete(temp)
        }
    }

}
