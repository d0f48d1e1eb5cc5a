/*
 * Saves playback progress to the local course store on a background IO coroutine. It first records
 * the current video on the course, inserting the course if there is no local copy. It then copies
 * the progress onto the stored video.
 */
package com.syririx.live.manager

import com.velnolix.basekt.ext.logWarn
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Video
import com.syririx.live.database.provideCourseDao
import com.syririx.live.repository.LiveRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object VideoProgressUtil {

    /**
     * 保存播放进度
     */
    fun updateProgress(course: Course, video: Video) {
        video.logWarn()
        GlobalScope.launch(Dispatchers.IO) {
            course.watchVid = video.vid
            val courseLocal = LiveRepository.instance.getCourseDetail(course.kid)
            if (courseLocal == null) {
                LiveRepository.instance.provideCourseDao().insertCourseVideo(course)
            } else {
                // Updates the stored course only when the watched video has changed.
                if (video.vid != courseLocal.watchVid) {
                    courseLocal.watchVid = course.watchVid
                    LiveRepository.instance.updateCourse(courseLocal)
                }
            }
            val videoLocal = LiveRepository.instance.getVideoByVid(video.vid)
            // A video with no local row is not inserted, so its progress is dropped.
            if (videoLocal != null) {
                videoLocal.progress = video.progress
                // Once the stored video is watched it stays watched, even if the incoming video is
                // not.
                if (!videoLocal.watched) {
                    videoLocal.watched = video.watched
                }
                LiveRepository.instance.provideCourseDao().update(videoLocal)
            }
        }
    }
}
