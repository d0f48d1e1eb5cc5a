/*
 * Uploads study records stored in the local study DAO to the server through LiveRepository. Each
 * record is deleted locally only after its upload succeeds, so failed records remain stored for a
 * later attempt. clickUpLoadOldStudy runs its uploads in the caller's scope and suspends until
 * they end. The other methods return at once and do their work on GlobalScope with the IO
 * dispatcher.
 */
package com.syririx.live.manager

import com.velnolix.basekt.ext.logWarn
import com.syririx.live.database.bean.Study
import com.syririx.live.database.provideStudyDao
import com.syririx.live.repository.LiveRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import rxhttp.awaitResult

object StudyUtil {

    /**
     * Tags every stored record with report type 3. Returns immediately when the DAO yields null or
     * an empty list.
     */
    suspend fun clickUpLoadOldStudy(scope: CoroutineScope) {
        val lists = LiveRepository.instance.provideStudyDao().selectStudies()
        if (lists.isNullOrEmpty())
            return
        val uploads = arrayListOf<Deferred<Unit>>()

        lists.forEach {
            it.reportType = 3
            uploads.add(scope.async {
                val res = LiveRepository.instance.studyRecord(it).awaitResult()
                res.logWarn()
                if (res.isSuccess) {
                    LiveRepository.instance.provideStudyDao().deleteStudy(it)
                }
            })
        }
        // Awaiting each Deferred keeps this function suspended until every upload and deletion has
        // finished.
        uploads.forEach { it.await() }
    }

    /*更新学习记录*/
    fun updateStudy(study: Study) {
        GlobalScope.launch(Dispatchers.IO) {
            LiveRepository.instance.provideStudyDao().updateStudy(study)
        }
    }

    /**
     * 上传历史数据
     * @param type 类型
     */
    fun uploadOldStudy(type: Int) {
        /*上传漏掉的记录*/
        GlobalScope.launch(Dispatchers.IO) {
            LiveRepository.instance.provideStudyDao().selectStudies()?.takeIf { it.isNotEmpty() }?.apply {
                forEach {
                    it.reportType = type
                    // Each record is handed to uploadStudy in its own coroutine, so this loop ends
                    // before any upload completes.
                    uploadStudy(it)
                }
            }
        }
    }

    /**
     * 上传单个播放记录
     */
    fun uploadStudy(study: Study) {
        GlobalScope.launch(Dispatchers.IO) {
            study.logWarn()
            val res = LiveRepository.instance.studyRecord(study).awaitResult()
            res.logWarn()
            // Only a successful upload deletes the record; a failed one stays stored for the next
            // bulk upload.
            if (res.isSuccess) {
                LiveRepository.instance.provideStudyDao().deleteStudy(study)
            }
        }
    }

}
