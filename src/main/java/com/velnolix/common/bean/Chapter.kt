package com.velnolix.common.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Each course_id must match an existing Course id, and deleting that course row also deletes its
 * chapters.
 */
@Entity(
        foreignKeys = [ForeignKey(entity = Course::class,
                parentColumns = ["id"],
                childColumns = ["course_id"],
                onDelete = ForeignKey.CASCADE)]
)
/**
 * Room ignores videoList, so it is neither stored nor loaded and stays null unless set separately.
 */
data class Chapter(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0L,
        @ColumnInfo(name = "course_id")
        var courseId: Long = 0L,
        @ColumnInfo(name = "cid")
        var cid: Long = 0L,
        @ColumnInfo(name = "title")
        var title: String? = null,
        @Ignore
        var videoList: List<Video>? = null
)
