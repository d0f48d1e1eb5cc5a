/*
 * Room entity for a course row holding prices, lesson count, cover, introduction, download flag
 * and a watched video id. The free flag, loop play list and chapter list are not persisted by
 * Room. Equality and hashing use only the primary key instead of the data class defaults.
 */
package com.velnolix.common.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.math.BigDecimal
import java.util.Arrays

@Entity
data class Course(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0L,
        var kid: Long = 0L,
        @ColumnInfo(name = "title")
        var title: String? = null,
        @ColumnInfo(name = "price")
        var price: BigDecimal = BigDecimal.ZERO,
        @ColumnInfo(name = "oldprice")
        var oldprice: BigDecimal = BigDecimal.ZERO,
        @ColumnInfo(name = "keshi")
        var keshi: Int = 0,
        @ColumnInfo(name = "cover")
        var cover: String? = null,
        @ColumnInfo(name = "introduce")
        var introduce: String? = null,
        @ColumnInfo(name = "download")
        var download: Boolean = false,
        @ColumnInfo(name = "watch_vid")
        var watchVid: Long = 0L,
        @Ignore
        var isFree :Int = 0,
        @Ignore
        var loopPlay: List<LoopPlay>? = null,
        @Ignore
        var chapterList: List<Chapter>? = null
) {
    // Identity is based on the primary key only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required, so a subclass instance never equals a Course.
        if (other == null || javaClass != other.javaClass) return false
        val course = other as Course
        // Two courses with id 5 compare equal even when their titles or prices differ, and unsaved
        // courses all have id 0 and so equal each other.
        return if (id != course.id) false else true

    }

    override fun hashCode(): Int {
        // Hashes a one-element array holding id, so equal ids always give equal hashes, as equals
        // requires.
        return Arrays.hashCode(arrayOf<Any>(id))
    }
}
