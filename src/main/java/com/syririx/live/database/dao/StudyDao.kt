/*
 * Room access to Study rows, looked up by their kid and vid pair. selectStudy gives null when
 * nothing matches.
 */
package com.syririx.live.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.syririx.live.database.bean.Study

@Dao
abstract class StudyDao {

    @Query("SELECT * FROM Study")
    abstract suspend fun selectStudies(): List<Study>

    @Query("SELECT * FROM Study WHERE kid = :kid AND vid = :vid")
    abstract suspend fun selectStudy(kid: Long, vid: Long): Study?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertStudy(study: Study): Long

    /**
     * Update and delete match on the id primary key, so the Study passed must carry its stored id.
     */
    @Update
    abstract suspend fun updateStudy(study: Study)

    @Delete
    abstract suspend fun deleteStudy(study: Study)

}
