/*
 * Loads a course from LiveRepository, marks each video with its local download state and watched
 * flag, and posts the result on courseLiveData. refreshCourse later rewrites the download fields
 * on the same Course object already held there, so it only does work after getCourseDetail has
 * posted a course. getAuth and getDownloadAuth request a play auth and post it on separate
 * LiveData. getAuth also inserts a Study row for the session first. initSeek posts any saved
 * progress for the player to seek to.
 */
package com.syririx.live.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.velnolix.common.ext.rxHttpRequest
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.database.bean.Study
import com.syririx.live.database.provideStudyDao
import com.syririx.live.manager.StudyUtil
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.repository.LiveRepository
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.async

/**
 * 课程详情vm
 */
class CourseDetailViewModel : BaseViewModel() {
    /**
     * Formats the Study begin time in getAuth as local wall-clock time to the second, with no
     * zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 课程详情
     */
    val courseLiveData = MutableLiveData<Course>()

    /**
     * 播放凭证
     */
    val playAuthLiveData = MutableLiveData<PlayAuthBean>()

    /**
     * 初始化播放器进度
     */
    val seekProgressLiveData = MutableLiveData<Long>()

    /**
     * 播放下载视频的凭证
     */
    val downloadAuthLiveData = MutableLiveData<PlayAuthBean>()

    /**
     * 获取课程详情
     * @param kid String
     */
    fun getCourseDetail(kid: String) {
        rxHttpRequest {
            request = {
                val course = LiveRepository.getCourseDetail(kid).await()
                val annotateVideos = async {
                    if (course.chapterList.isNullOrEmpty()) return@async
                    course.chapterList!!.forEach {
                        if (it.videoList.isNullOrEmpty()) return@forEach
                        it.videoList!!.forEach {
                            val download = async { LiveRepository.getDownloadByVid(it.vid) }
                            val video = async { LiveRepository.getVideoByVid(it.vid) }
                            val localDownload = download.await()
                            // downloadStatus is 0 with no download row, 2 when the row's status
                            // equals Download.Status.Complete.ordinal, and 1 for any other status.
                            if (localDownload == null) {
                                it.playPath = null
                                it.downloadStatus = 0
                            } else {
                                it.playPath = localDownload.path
                                it.downloadStatus =
                                    if (localDownload.status == Download.Status.Complete.ordinal) 2 else 1
                            }

                            val localVideo = video.await()
                            // Without a local video row, watched keeps whatever value the server
                            // course carried.
                            if (localVideo != null) {
                                it.watched = localVideo.watched
                            }
                        }
                    }

                }
                val localCourse = async {
                    LiveRepository.getCourseByKid(course.kid)
                }
                annotateVideos.await()
                val courseData = localCourse.await()
                if (courseData != null) {
                    course.watchVid = courseData.watchVid
                }
                courseLiveData.value = course
            }
            status = 2
        }
    }

    /**
     * 初始化播放器进度
     */
    fun initSeek(vid: Long) {
        rxLifeScope.launch {
            val video = LiveRepository.getVideoByVid(vid)
            // A progress of 0 posts nothing, so the player starts from the beginning and observers
            // keep any earlier value.
            if (video != null && video.progress != 0L) {
                seekProgressLiveData.value = video.progress
            }
        }
    }

    /**
     * 从数据库中获取最新的课程信息
     */
    fun refreshCourse() {
        rxLifeScope.launch {
            val course = courseLiveData.value
            if (!course?.chapterList.isNullOrEmpty()) {
                course?.chapterList!!.forEach {
                    if (it.videoList.isNullOrEmpty()) return@forEach
                    it.videoList!!.forEach {
                        // Only the download fields are refreshed here; watched and watchVid keep
                        // the values set by getCourseDetail.
                        val download = LiveRepository.getDownloadByVid(it.vid)
                        if (download == null) {
                            it.playPath = null
                            it.downloadStatus = 0
                        } else {
                            it.playPath = download.path
                            it.downloadStatus =
                                if (download.status == Download.Status.Complete.ordinal) 2 else 1
                        }
                    }
                }
            }
            courseLiveData.value = course
        }
    }

    /**
     * 删除下载
     * @param vid Long
     */
    fun deleteDownload(vid: Long) {
        rxLifeScope.launch {
            val download = LiveRepository.getDownloadByVid(vid)
            // A vid with no download row is ignored without any message.
            if (download != null) {
                AliDownloadManager.delete(download)
            }
        }
    }

    /**
     * 播放下载的视频
     * @param vid Long
     */
    fun getDownloadAuth(vid: Long) {
        rxHttpRequest {
            request = {
                val playAuth = LiveRepository.getVideoPlayAuth(vid, 2).await()
                playAuth.id = vid
                downloadAuthLiveData.value = playAuth
            }
            onError = { t ->
                showToast(t.message)
            }
        }
    }

    /**
     * 获取鉴权信息
     * @param courseId Long
     * @param vid Long videoId
     */
    fun getAuth(courseId: Long, vid: Long) {
        rxHttpRequest {
            request = {
                StudyUtil.clickUpLoadOldStudy(this)
                val download = LiveRepository.getDownloadByVid(vid)
                val path = download?.path
                // 有本地下载路径时使用类型3,否则使用类型1
                val playType = if (path.isNullOrEmpty()) 1
                else 3
                val playAuth =
                    LiveRepository.getVideoPlayAuth(vid, playType)
                        .await()
                val startTime = dateFormat.format(Date())
                val study = Study(
                    kid = courseId, vid = vid, begin = startTime
                )
                val id = LiveRepository.provideStudyDao().insertStudy(study)
                study.id = id
                playAuth.playPath = download?.path
                playAuth.id = vid
                playAuth.study = study
                playAuthLiveData.value = playAuth
            }
            status = 2
            onError = { t ->
                showToast(t.message)
            }
        }
    }
}
