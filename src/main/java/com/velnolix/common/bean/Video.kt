/*
 * Stores each video of a chapter as a row in a Room table, linked to its chapter through
 * chapter_id so that deleting a chapter also deletes its videos. The fields isFree, playauth,
 * playPath and downloadStatus are held in memory only and are never written to the table.
 */
package com.velnolix.common.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * @description：视频表
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = Chapter::class,
        parentColumns = ["id"],
        childColumns = ["chapter_id"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Leaving id at 0 lets Room assign the next key on insert, and chapterId must hold an existing
 * Chapter id. Fields marked Ignore come back from queries at their default values.
 */
data class Video(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "chapter_id") var chapterId: Long = 0,
    @ColumnInfo(name = "vid") var vid: Long = 0, //视频id
    @ColumnInfo(name = "title") var title: String? = null,
    @ColumnInfo(name = "loop_play_key") var loopPlayKey: Long = 0, //轮推id
    @ColumnInfo(name = "cover") var cover: String? = null,
    @Ignore var isFree: Int = 0,
    @ColumnInfo(name = "duration") var duration: Long = 0,
    @ColumnInfo(name = "size") var size: Long = 0,
    @ColumnInfo(name = "progress") var progress: Long = 0, //学习进度
    @ColumnInfo(name = "watched") var watched: Boolean = false,
    @Ignore var playauth: String? = null,
    @Ignore var playPath: String? = null,
    @Ignore var downloadStatus: Int = 0,
) : Serializable
