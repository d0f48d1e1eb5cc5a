/*
 * Reads and writes a course as a tree: Course rows own Chapter rows through course_id, and Chapter
 * rows own Video rows through chapter_id. The single-table queries and inserts serve the two
 * @Transaction methods. When reading, these walk down the tree by row id; when writing, they fill
 * in each level's id before its children are stored.
 */
package com.syririx.live.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.velnolix.common.bean.Chapter
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Video

@Dao
abstract class CourseDao {

    /**
     * When several rows share a kid, only the first row read is returned.
     */
    @Query("SELECT * FROM Course WHERE kid = :kid")
    abstract suspend fun queryCourse(kid: Long): Course?

    @Query("SELECT * FROM Course WHERE download = :download")
    abstract fun selectDownloadCourse(download: Boolean): LiveData<List<Course>>

    /**
     * courseId is Course's row id, not its kid.
     */
    @Query("SELECT * FROM Chapter WHERE course_id = :courseId")
    abstract suspend fun queryChapters(courseId: Long): List<Chapter>

    @Query("SELECT * FROM Video WHERE chapter_id = :chapterId")
    abstract suspend fun queryVideos(chapterId: Long): List<Video>

    /**
     * Callers pass the video's vid, not the row id.
     */
    @Query("SELECT * FROM Video WHERE vid = :vid")
    abstract suspend fun queryVideoByVid(vid: Long): Video?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertCourse(course: Course): Long

    /**
     * REPLACE with id 0 makes a new row, and the Long returned is that row's id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertChapter(chapter: Chapter): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertVideo(video: Video): Long

    /**
     * The row is matched by id; an id with no row changes nothing.
     */
    @Update
    abstract suspend fun update(course: Course)

    @Update
    abstract suspend fun update(video: Video)

    /**
     * The course with its chapters and their videos, or null when no course has this kid.
     */
    @Transaction
    open suspend fun queryCourseDetail(kid: Long): Course? {
        // The course's row id found here is the key its chapters are stored under.
        val course = queryCourse(kid) ?: return null
        val chapters = queryChapters(course.id)
        // A chapter with no videos gets an empty list, not null.
        chapters.forEach { it.videoList = queryVideos(it.id) }
        course.chapterList = chapters
        return course
    }

    /**
     * Stores the course, then each chapter under the new course id and each video under its new
     * chapter id.
     */
    @Transaction
    open suspend fun insertCourseVideo(course: Course) {
        // The order matters: the course's id must exist before its chapters can point at it. For
        // example, a new course with id 0 comes back with, say, 5. Its chapters then get courseId
        // 5 and ids such as 12 and 13, and the videos of chapter 12 get chapterId 12.
        course.id = insertCourse(course)
        // A null chapterList or videoList just skips that level. The new ids are written back into
        // the objects passed in.
        course.chapterList?.forEach { chapter ->
            chapter.courseId = course.id
            chapter.id = insertChapter(chapter)
            chapter.videoList?.forEach { video ->
                video.chapterId = chapter.id
                video.id = insertVideo(video)
            }
        }
    }
}
