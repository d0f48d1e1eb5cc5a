/*
 * Connects course screens to LiveRepository and the RxHttp endpoints. Each public method runs one
 * request and posts its result by assigning `.value` on one of the MutableLiveData fields. getAuth
 * and getDownloadAuth both call getVideoPlayAuth but pass different type codes and wrap the result
 * differently. deleteCourse walks a course's chapters and videos and deletes each local download,
 * then clears and saves the course's download flag.
 */
package com.syririx.live.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.rxLifeScope
import com.aliyun.player.source.VidAuth
import com.velnolix.basekt.base.BaseViewModel
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.velnolix.common.ext.rxHttpRequest
import com.velnolix.common.net.MyUrl
import com.velnolix.net.entity.base.ApiPagerResponse
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.database.provideCourseDao
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.repository.LiveRepository
import rxhttp.toResponse
import rxhttp.wrapper.param.RxHttp

class LiveViewModel : BaseViewModel() {
    /**
     * The DAO query runs once, when the view model is built, and its LiveData is exposed as it is
     * returned.
     */
    var downloadCourses: LiveData<List<Course>> = LiveRepository.instance.provideCourseDao().selectDownloadCourse(true)

    // 课程播放凭证
    val playAuth = MutableLiveData<PlayAuthBean>()

    // 课程下载凭证
    val download = MutableLiveData<Download>()

    // 用户课程列表
    val courseList = MutableLiveData<List<Course>>()

    // 课程列表
    val myCourses = MutableLiveData<ApiPagerResponse<Course>>()

    // 课程
    val course = MutableLiveData<Course>()

    // 获取凭证
    fun getAuth(vid: Long) {
        // The type code depends on the local record. A record with a non-empty path gives type 3,
        // and playPath gets that path. No record, or a null or empty path, gives type 1, and
        // playPath is that record's path or null.
        rxHttpRequest {
            request = {
                val download = LiveRepository.instance.getDownloadByVid(vid)
                var type = 1
                if (download != null && !download.path.isNullOrEmpty()) {
                    // 播放凭证时判断本地地址是否有效
                    type = 3
                }
                val bean = LiveRepository.instance.getVideoPlayAuth(vid, type).await()
                bean.playPath = download?.path
                bean.id = vid
                playAuth.value = bean
            }
            status = 2
            // On failure only a toast is shown, and playAuth keeps its previous value.
            onError = {
                showToast(it.message)
            }
        }
    }

    // 获取下载凭证
    fun getDownloadAuth(item: Download) {
        rxHttpRequest {
            // The passed item is changed in place and then published through `download`, so
            // observers receive the same object.
            request = {
                val bean = LiveRepository.instance.getVideoPlayAuth(item.vid, 2).await()
                val vidAuth = VidAuth().apply {
                    // The vid comes from the response bean, not from `item.vid`.
                    vid = bean.vid
                    playAuth = bean.playauth
                    title = item.title
                }
                item.vidAuth = vidAuth
                item.retryCount = 0
                download.value = item
            }
            onError = {
                showToast(it.message)
            }
        }
    }

    // 获取我的课程列表
    fun getMyCourse() {
        rxHttpRequest {
            request = {
                // The !! throws if the key is missing from MyUrl.endpoints, and this request sets no
                // error handler.
                courseList.value = RxHttp.get(MyUrl.endpoints["MY_COURSE"]!!).toResponse<List<Course>>().await()
            }
            status = 2
        }
    }

    // 删除本地课程
    fun deleteCourse(course: Course) {
        // Unlike the other methods, this one uses `rxLifeScope.launch` directly and sets no
        // onError toast.
        rxLifeScope.launch {
            // If the detail, its chapter list or any video list is null or empty, no deletions
            // run, but the course flag below is still cleared.
            val courseDetail = LiveRepository.instance.getCourseDetail(course.kid)
            courseDetail?.chapterList?.let { chapterList ->
                if (chapterList.isNotEmpty()) {
                    chapterList.forEach {
                        it.videoList?.let { videoList ->
                            if (videoList.isNotEmpty()) {
                                // Only videos that have a stored download record reach
                                // `AliDownloadManager.delete`; the others are skipped.
                                videoList.forEach { video ->
                                    LiveRepository.instance.getDownloadByVid(video.vid)?.run {
                                        // 删除视频
                                        AliDownloadManager.instance.delete(this)
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // The caller's Course object is changed, saved through the repository and then
            // republished.
            course.download = false
            LiveRepository.instance.updateCourse(course)
            // The qualifier is needed because the parameter `course` shadows the field `course`.
            this@LiveViewModel.course.value = course
        }
    }

    // 分页获取课程列表，每页 10 条
    fun getCourseList(project: String, sortKey: String, page: Int) {
        // The page value is sent unchecked, and limit is fixed at 10 per request.
        rxHttpRequest {
            request = {
                val http = RxHttp.get(MyUrl.endpoints["COURSE_LIST"]!!)
                http.add("project", project)
                http.add("sortKey", sortKey)
                http.add("page", page)
                http.add("limit", 10)
                myCourses.value = http.toResponse<ApiPagerResponse<Course>>().await()
            }
            tag = "getCourseList"
            status = 0
        }
    }
}
