/*
 * Combines remote course, playback-authorization and study-record requests with local course and
 * download lookups in one singleton. Each remote method builds an RxHttp GET against an address
 * looked up by key in MyUrl.endpoints, adds query parameters, and returns an IAwait that the
 * caller awaits. The ResponseParser passed to toParser fixes the result type. Local methods are
 * suspend functions that delegate to the course or download DAO and have nullable results.
 */
package com.syririx.live.repository

import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.velnolix.common.bean.Video
import com.velnolix.common.net.MyUrl
import com.velnolix.common.repository.Repository
import com.velnolix.net.parser.ResponseParser
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.database.provideCourseDao
import com.syririx.live.database.provideDownloadDao
import com.syririx.live.database.bean.Study
import rxhttp.IAwait
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

object LiveRepository : Repository {

    /**
     * Returns the object itself, so instance and LiveRepository are the same singleton.
     */
    val instance: LiveRepository
        get() = this

    /**
     * 课程详情
     */
    fun getCourseDetail(kid: String): IAwait<Course> =
        RxHttp.get(MyUrl.endpoints["COURSE_DETAIL"]!!).apply {
            // The !! on the endpoint lookup throws NullPointerException when the key is absent
            // from MyUrl.endpoints, as in every remote call here.
            this.add("kid", kid)
        }.toParser(CourseDetailParser())

    /**
     * The stored course with its chapters and videos, or null when this kid was never stored.
     */
    suspend fun getCourseDetail(kid: Long): Course? = provideCourseDao().queryCourseDetail(kid)

    /**
     * The stored course row alone, without chapters.
     */
    suspend fun getCourseByKid(kid: Long): Course? = provideCourseDao().queryCourse(kid)

    /**
     * Both vid and useType are passed through unchanged as query parameters; the anonymous parser
     * subclass supplies PlayAuthBean as the parsed type.
     */
    fun getVideoPlayAuth(vid: Long, useType: Int): IAwait<PlayAuthBean> =
        RxHttp.get(MyUrl.endpoints["PLAY_VERITY"]!!).apply {
        this.add("vid", vid)
        this.add("useType",useType)
    }.toParser(object : ResponseParser<PlayAuthBean>() {})

    /**
     * Runs the same DAO query as getCourseByKid.
     */
    suspend fun queryCourse(kid: Long): Course? = provideCourseDao().queryCourse(kid)

    suspend fun getVideoByVid(vid: Long): Video? = provideCourseDao().queryVideoByVid(vid)

    suspend fun getDownloadByVid(vid: Long): Download? = provideDownloadDao().selectByVid(vid)

    suspend fun getDownloadListByStatus(status: Int): List<Download>? = provideDownloadDao().selectListByStatus(status)

    /**
     * 学习记录
     */
    fun studyRecord(study:Study): IAwait<String> =

        RxHttp.get(MyUrl.endpoints["STUDY_RECORD"]!!).apply {
            // Every Study field goes out as a query parameter named after it, and the reply is
            // parsed as a plain String.
            this.add("kid", study.kid)
            this.add("vid", study.vid)
            this.add("reportType", study.reportType)
            this.add("jindu", study.jindu)
            this.add("online", study.online)
            this.add("offline", study.offline)
            this.add("begin", study.begin)
        }.toParser(object : ResponseParser<String>() {})

    suspend fun updateCourse(course: Course) {
        provideCourseDao().update(course)
    }

    /**
     * Returns whatever the DAO's updateMedia returns.
     */
    suspend fun updateDownload(download: Download) = provideDownloadDao().updateMedia(download)

}
