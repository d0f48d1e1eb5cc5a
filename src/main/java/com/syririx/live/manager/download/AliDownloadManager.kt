/*
 * Manages video downloads through the Aliyun downloader as a singleton, moving each Download
 * between five queues (prepared, waiting, downloading, stopped and completed), while allDownloads
 * lists tasks for display and downloaderMap ties each task to its native downloader.
 * prepareDownload uses a short-lived probe to read media info, builds a Download from the first
 * VOD track and passes it to start. start checks free space and then either launches a transfer,
 * when fewer than three are running, or parks the task as waiting. Completion, stop, error and
 * delete each move the task between queues, save it through LiveRepository on an IO coroutine and
 * post a DownloadEvent on EventBus; where a slot frees up, they call startNextWaiting.
 * findDatasByDb reloads saved records at startup and turns interrupted tasks into stopped ones.
 */
package com.syririx.live.manager.download

import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.widget.Toast
import com.aliyun.downloader.AliDownloaderFactory
import com.aliyun.downloader.AliMediaDownloader
import com.aliyun.downloader.DownloaderConfig
import com.aliyun.player.bean.ErrorCode
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.nativeclass.MediaInfo
import com.aliyun.player.nativeclass.TrackInfo
import com.aliyun.player.source.VidAuth
import com.velnolix.basekt.base.appContext
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.logDebug
import com.velnolix.basekt.ext.logWarn
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Download
import com.syririx.live.bean.PlayAuthBean
import com.syririx.live.database.provideCourseDao
import com.syririx.live.database.provideDownloadDao
import com.syririx.live.event.DownloadEvent
import com.syririx.live.repository.LiveRepository
import com.syririx.tongguan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 阿里云 下载管理
 * 目前最大并发数 3
 */
object AliDownloadManager {
    /**
     * Returns the object itself, so instance and the object name reach the same shared state.
     */
    val instance: AliDownloadManager
        get() = this

    /** 本地存储路径 */
    val downloadDir: String
    /**
     * Time in milliseconds of the last throttled progress write; 0 means no write has happened
     * yet.
     */
    private var lastProgressTime: Long = 0
    /** 任务集合 */
    val downloaderMap: MutableMap<Download, AliMediaDownloader> = LinkedHashMap()
    /** 准备的下载列表 */
    val preparedList: ConcurrentLinkedQueue<Download> = ConcurrentLinkedQueue<Download>()
    /** 下载中的列表 */
    val downloadingList: ConcurrentLinkedQueue<Download> = ConcurrentLinkedQueue<Download>()
    /** 下载完成的列表 */
    val completedList: ConcurrentLinkedQueue<Download> = ConcurrentLinkedQueue<Download>()
    /** 等待中的列表 */
    val waitedList: ConcurrentLinkedQueue<Download> = ConcurrentLinkedQueue<Download>()
    /** 停止的列表 */
    val stoppedList: ConcurrentLinkedQueue<Download> = ConcurrentLinkedQueue<Download>()
    /** 所有下载的列表 */
    val allDownloads: MutableList<Download> = ArrayList()
    /** 正在准备下载器的列表 */
    val preparingDownloaders: MutableList<AliMediaDownloader> = ArrayList()

    /**
     * 开始下载等待中的任务。
     * 如果下载队列尚未满并且有等待下载的任务，则会开始下载等待中的任务。
     */
    fun startNextWaiting() {
        // Three is the same concurrency cap that start uses. Only the head of waitedList is
        // examined: if the head is not in Wait status, nothing starts on this call.
        if (downloadingList.size < 3 && waitedList.size > 0) {
            val download = waitedList.peek()
            if (download.status == Download.Status.Wait.ordinal) {
                // When start gets a slot, it moves the task from waitedList to downloadingList, so
                // each call starts at most one task.
                start(download)
            }
        }
    }

    /**
     * 删除下载任务。
     * @param download 要删除的下载任务。
     * 该函数会删除下载任务，并停止相关的下载器。如果下载任务不存在或已经被删除，则不会执行任何操作。
     * 在删除下载任务时，它将从各种列表中移除，包括预下载、等待下载、下载中、已停止和已完成的列表。
     * 如果下载任务存在并且成功删除，它将从下载列表和下载缓存中删除，并触发一个 DownloadEvent 事件，
     * 其中包含删除的下载任务的信息。
     */
    fun delete(download: Download?) {
        download?.let {
            // The Delete status stops a second delete of the same task. It also makes onError skip
            // its retry and queue logic for this task.
            if (download.status != Download.Status.Delete.ordinal) {
                // 指定状态删除标记
                download.status = Download.Status.Delete.ordinal

                // The downloader is looked up before releaseDownloader removes it from
                // downloaderMap. The save dir, vid, format and track index identify the cached
                // media that AliDownloaderFactory.deleteFile removes.
                val downloader = downloaderMap[download]
                val path = downloadDir
                // A download read from Room has no vidAuth: its row's vid names its file
                val vid = download.vidAuth?.vid ?: download.vid.toString()
                val format = download.format
                val index = download.trackindex
                downloader?.let {
                    downloader.stop()
                    releaseDownloader(download)
                }
                // A completed download's saved file is deleted by its path
                download.path?.let { File(it).delete() }
                // Return codes 11 and 12 are treated as a failed delete. Because the status is
                // already Delete, onError only posts an error event here.
                val result = AliDownloaderFactory.deleteFile(path, vid, format, index)
                if (result == 12 || result == 11) {
                    "deleteFile warning  ret = $result".logDebug()
                    onError(download, ErrorCode.ERROR_UNKNOWN_ERROR, getResString(R.string.live_alivc_player_delete_failed), null)
                }
                // The task is removed from all five queues with explicit iterators.
                // ConcurrentLinkedQueue iterators are weakly consistent, so removing while other
                // threads add does not throw.
                val preparedIterator = preparedList.iterator()
                while (preparedIterator.hasNext()) {
                    if (preparedIterator.next() == download) {
                        preparedIterator.remove()
                    }
                }
                val waitedIterator = waitedList.iterator()
                while (waitedIterator.hasNext()) {
                    if (waitedIterator.next() == download) {
                        waitedIterator.remove()
                    }
                }
                val downloadingIterator = downloadingList.iterator()
                while (downloadingIterator.hasNext()) {
                    if (downloadingIterator.next() == download) {
                        downloadingIterator.remove()
                    }
                }
                val stoppedIterator = stoppedList.iterator()
                while (stoppedIterator.hasNext()) {
                    if (stoppedIterator.next() == download) {
                        stoppedIterator.remove()
                    }
                }
                val completedIterator = completedList.iterator()
                while (completedIterator.hasNext()) {
                    if (completedIterator.next() == download) {
                        completedIterator.remove()
                    }
                }
                // This also covers a task that had no downloader. When it had one,
                // releaseDownloader has already removed the entry.
                downloaderMap.remove(download)
                // The database row, the allDownloads entry and the onDelete event are handled on
                // the IO dispatcher, and the event is posted only after the row is deleted.
                GlobalScope.launch(context = Dispatchers.IO) {
                    LiveRepository.provideDownloadDao().deleteMedia(download)
                    if (allDownloads.isNotEmpty()) {
                        allDownloads.remove(download)
                    }
                    EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onDelete, info = download))
                }
                // This is called right away rather than inside the coroutine, so a freed download
                // slot can be filled at once.
                startNextWaiting()
            }
        }
    }

    /**
     * 查找按数据库中已保存的下载记录集合。
     * 该函数会查找数据库中已保存的下载记录集合，并将其按状态分类添加到不同的列表中。
     * 函数使用协程异步执行查询操作。
     * @see LiveRepository.getDownloadListByStatus
     */
    fun findDatasByDb() {
        // The five status queries run at the same time. Each is awaited before any list is filled,
        // so all lists are populated in one pass.
        GlobalScope.launch(Dispatchers.IO) {
            val preparedListAsync = GlobalScope.async { LiveRepository.getDownloadListByStatus(Download.Status.Prepare.ordinal) }
            val stopListAsync = GlobalScope.async { LiveRepository.getDownloadListByStatus(Download.Status.Stop.ordinal) }
            val completeListAsync = GlobalScope.async { LiveRepository.getDownloadListByStatus(Download.Status.Complete.ordinal) }
            val downloadingListAsync = GlobalScope.async { LiveRepository.getDownloadListByStatus(Download.Status.Start.ordinal) }
            val waitListAsync = GlobalScope.async { LiveRepository.getDownloadListByStatus(Download.Status.Wait.ordinal) }

            val _preparedList = preparedListAsync.await()
            val _stopList = stopListAsync.await()
            val _completeList = completeListAsync.await()
            val _downloadingList = downloadingListAsync.await()
            val _waitList = waitListAsync.await()

            // list collects prepared, stopped, downloading and waiting records in that order, and
            // that becomes their order when they are appended to allDownloads.
            val list: MutableList<Download> = arrayListOf()
            // A null query result is skipped and contributes no records.
            _preparedList?.let {
                // The status changes only in memory here. Nothing is written back, so the database
                // keeps Prepare or Start until the task is next saved.
                _preparedList.forEach {
                    // 准备中的，进入列表时，改成下载暂停的
                    it.status = Download.Status.Stop.ordinal
                }
                list.addAll(_preparedList)
            }
            _stopList?.let {
                list.addAll(it)
            }
            _downloadingList?.let {
                _downloadingList.forEach {
                    // 正在下载中的，进入列表时，改成下载暂停的
                    it.status = Download.Status.Stop.ordinal
                }
                list.addAll(_downloadingList)
            }
            _waitList?.let {
                list.addAll(it)
            }

            // Reloaded tasks are sorted as follows: downloading, stopped and prepared tasks go
            // into stoppedList; waiting tasks go only into allDownloads and not into waitedList;
            // completed tasks go into completedList but not allDownloads.
            _downloadingList?.let {
                stoppedList.addAll(it)
            }
            _stopList?.let {
                stoppedList.addAll(it)
            }
            _preparedList?.let {
                stoppedList.addAll(it)
            }

            _completeList?.let {
                completedList.addAll(it)
            }

            // addAll appends, so tasks already added by prepareDownload in this session stay ahead
            // of the reloaded ones.
            allDownloads.addAll(list)
        }
    }

    /**
     * Handles a failure for a task or, when the download is null, for a prepare probe. The event
     * at the end is posted in every case, with the download (possibly null) as info and extra as
     * requestId.
     */
    private fun onError(download: Download?, code: ErrorCode?, msg: String?, extra: String?) {
        "onError $code    $msg ".logDebug()
        // A null download comes from a prepare failure, a deleted one from its file's delete. No
        // retry or queue change happens in those cases; only the event below is posted.
        download?.takeIf { it.status != Download.Status.Delete.ordinal }?.let {
            // Up to three retries are allowed, each after a 3 s delay and with a freshly fetched
            // play auth. A failed fetch calls onError again and uses up another retry. After three
            // retries the task is set to Error and parked in stoppedList.
            if (download.retryCount < 3) {
                // 未超过最大重试次数
                download.retryCount++
                GlobalScope.launch(Dispatchers.IO) {
                    // Example: the first failure raises retryCount from 0 to 1 and retries after 3
                    // s. The fourth failure finds retryCount at 3 and parks the task as Error.
                    delay(3000)
                    // download.vid holds bean.id set by prepareDownload, not the vid inside
                    // vidAuth. The returned bean supplies the fresh vid and playauth.
                    val result = runCatching { LiveRepository.getVideoPlayAuth(download.vid, 2).await() }
                    result.onFailure {
                        onError(download, ErrorCode.ERROR_UNKNOWN_ERROR, it.message, null)
                    }
                    result.onSuccess {
                        val vidAuth = VidAuth()
                        vidAuth.vid = it.vid
                        vidAuth.playAuth = it.playauth
                        vidAuth.title = download.title
                        download.vidAuth = vidAuth
                        // start is called from the IO coroutine with the new auth. It returns at
                        // once only if the task is in Start status.
                        start(download)
                    }
                }
            } else {
                // 超过最大重试次数
                if (!stoppedList.contains(download)) {
                    // The task is kept in stoppedList with Error status. stopDownloads acts only
                    // on Start or Wait tasks, so it ignores this one, while start can still run it
                    // again.
                    stoppedList.add(download)
                }
                preparedList.remove(download)
                downloadingList.remove(download)
                completedList.remove(download)
                waitedList.remove(download)
                download.status = Download.Status.Error.ordinal
                // The slot given up by the failed task goes to the next waiting task.
                startNextWaiting()
            }
        }
        EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onError, info = download, code = code, msg = msg, requestId = extra))
    }

    /**
     * Moves a task to stoppedList with Stop status, saves it and posts onStop. Callers stop and
     * release the native downloader first, as stopDownloads does.
     */
    fun onStop(download: Download) {
        "onStop $download".logWarn()
        if (!stoppedList.contains(download)) {
            stoppedList.add(download)
        }
        // Only downloadingList and preparedList are cleared here; waitedList and completedList are
        // left as they are.
        downloadingList.remove(download)
        preparedList.remove(download)
        download.status = Download.Status.Stop.ordinal
        GlobalScope.launch(Dispatchers.IO) {
            LiveRepository.updateDownload(download)
        }
        EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onStop, info = download))
    }

    /**
     * 准备下载的多媒体资源。
     * @param bean 包含多媒体资源的相关信息的 [PlayAuthBean] 对象。
     * @param course 包含与多媒体资源相关的课程信息的 [Course] 对象。
     * 注意：如果 [bean] 或 [course] 中的任何参数为空，或者 [bean] 中的 vid 字段为空，函数将不会执行任何操作。
     * 准备下载的过程如下：
     * 1. 将从 playAuthBean 中获取的信息传递给创建的 VidAuth 对象，用于访问阿里云媒体库所需的身份验证信息。
     * 2. 使用 AliDownloaderFactory.create(appContext) 创建 AliDownloader 对象，用于管理下载过程。
     * 3. 为 AliDownloader 对象设置准备完成事件的处理方法。在该方法中，可以执行下载前的准备工作。
     * 4. 为 AliDownloader 对象设置错误事件的处理方法。在该方法中，可以处理下载过程中的错误情况。
     * 5. 将 AliDownloader 对象的下载器配置信息设置为 config 对象。
     * 6. 调用 AliDownloader 对象的 prepare 方法，传入 VidAuth 对象，准备下载。
     * 7. 将 AliDownloader 对象添加到预下载列表中，以便后续管理。
     */
    fun prepareDownload(bean: PlayAuthBean?, course: Course?) {
        // Both bean and course must be non-null and bean.vid must be non-empty; otherwise nothing
        // is created and no event is posted.
        bean?.let {
            course?.let {
                // 创建 VidAuth 及相关内容
                if (!TextUtils.isEmpty(bean.vid)) {
                    val vidAuth = VidAuth()
                    vidAuth.title = bean.title
                    vidAuth.vid = bean.vid
                    vidAuth.region = "cn-shanghai"
                    vidAuth.playAuth = bean.playauth
                    var download: Download? = null

                    val downloader = AliDownloaderFactory.create(appContext)
                    // This downloader is used only to read media info. The actual transfer uses
                    // the separate downloader `fileDownloader` created after preparing.
                    downloader.setOnPreparedListener(object : AliMediaDownloader.OnPreparedListener {
                        // Runs once the probe has read the media info. The Download record and its
                        // transfer downloader are both built from that info here.
                        override fun onPrepared(mediaInfo: MediaInfo) {
                            // The probe is removed from preparingDownloaders before it is
                            // released, so that list holds only probes still preparing.
                            preparingDownloaders.remove(downloader)
                            // Its media info is read: the probe is released, as on an error.
                            downloader.release()
                            // Only the first VOD track is used, so its definition, size, format
                            // and index fix the download's quality. Media with no VOD track
                            // creates no Download and posts no event.
                            mediaInfo.trackInfos.let { trackInfos ->
                                val trackInfo = trackInfos.firstOrNull { it.type == TrackInfo.Type.TYPE_VOD }
                                trackInfo?.let {
                                    // vid takes bean.id, while the real media vid stays in
                                    // vidAuth. delete uses vidAuth's vid when it is present, and
                                    // onError's retry fetches a new auth by this record vid.
                                    download = Download(
                                        vid = bean.id,
                                        quality = trackInfo.vodDefinition,
                                        title = bean.title,
                                        coverurl = mediaInfo.coverUrl,
                                        duration = mediaInfo.duration.toLong(),
                                        size = trackInfo.vodFileSize,
                                        status = Download.Status.Prepare.ordinal,
                                        trackindex = trackInfo.index,
                                        format = trackInfo.vodFormat,
                                        trackInfo = trackInfo,
                                        vidAuth = vidAuth,
                                    )
                                    // This gets the same save dir and config that start gives a
                                    // downloader it creates itself, so both paths write into
                                    // downloadDir.
                                    val fileDownloader = AliDownloaderFactory.create(appContext)
                                    fileDownloader.setSaveDir(downloadDir)
                                    fileDownloader.setDownloaderConfig(config)
                                    // The map is keyed on the Download object itself, so every
                                    // lookup depends on Download's equals and hashCode.
                                    downloaderMap[download!!] = fileDownloader
                                    download?.let { download ->
                                        "onStart $download ".logWarn()
                                        // start() is called right away and does not wait for the
                                        // course and download records written in this coroutine.
                                        // Listed and marked prepared here, not in the coroutine: there
                                        // it could follow start() or even the completion and undo them.
                                        if (!preparedList.contains(download)) {
                                            preparedList.add(download)
                                        }
                                        downloadingList.remove(download)
                                        completedList.remove(download)
                                        download.status = Download.Status.Prepare.ordinal
                                        // The new task joins allDownloads, and onCompletion and
                                        // delete later remove it from there.
                                        allDownloads.add(download)
                                        GlobalScope.launch(Dispatchers.IO) {
                                            // Marks the course as downloaded. An existing course
                                            // record is updated only if its flag is still false,
                                            // and a course missing from the database is inserted
                                            // from the passed object with the flag set.
                                            val dataCourseAsync = async {
                                                course?.let {
                                                    val courseDetail: Course? = LiveRepository.getCourseDetail(course.kid)
                                                    courseDetail?.let {
                                                        if (!it.download) {
                                                            it.download = true
                                                            LiveRepository.updateCourse(it)
                                                        }
                                                    } ?: course.let {
                                                        it.download = true
                                                        LiveRepository.provideCourseDao().insertCourseVideo(it)
                                                    }
                                                }
                                            }
                                            // Both writes run in parallel, and onPrepared is
                                            // posted only after both have finished.
                                            val updateMediaAsync = async { LiveRepository.updateDownload(download) }
                                            dataCourseAsync.await()
                                            updateMediaAsync.await()
                                            EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onPrepared, info = download))
                                        }
                                        start(download)
                                    }
                                    // Non-local return from onPrepared once the first VOD track
                                    // has been handled.
                                    return
                                }
                            }
                        }
                    })
                    // On failure the probe is dropped from preparingDownloaders and released, as
                    // on success. No Download exists yet, so onError gets null.
                    downloader.setOnErrorListener(object : AliMediaDownloader.OnErrorListener {
                        override fun onError(errorInfo: ErrorInfo) {
                            preparingDownloaders.remove(downloader)
                            onError(null, errorInfo.code, errorInfo.msg, errorInfo.extra)
                            downloader.release()
                        }
                    })
                    // The probe shares the config used for transfers. prepare ends in one of the
                    // two listeners above, and until then the probe stays in preparingDownloaders.
                    downloader.setDownloaderConfig(config)
                    downloader.prepare(vidAuth)
                    preparingDownloaders.add(downloader)
                }
            }
        }
    }

    /**
     * Releases the native downloader and drops its map entry. A task without an entry is left
     * unchanged.
     */
    private fun releaseDownloader(download: Download) {
        if (downloaderMap.containsKey(download)) {
            downloaderMap[download]?.release()
            downloaderMap.remove(download)
        }
    }

    /**
     * 开始下载
     */
    fun start(download: Download) {
        downloadDir.logDebug()
        // Returning early for a Start task also keeps a repeated start call from registering the
        // listeners again.
        if (download.status == Download.Status.Start.ordinal) {
            // 正在下载中，不再进行任务处理
            return
        }
        // A task already in downloadingList is skipped without any event, even if its status is
        // not Start.
        if (!downloadingList.contains(download)) {
            // 已下载完成且文件存在
            if (download.status == Download.Status.Complete.ordinal && download.path != null && File(download.path!!).exists()) {
                Toast.makeText(appContext, getResString(R.string.live_alivc_video_download_finish_tips), Toast.LENGTH_SHORT).show()
                return
            }
            // 检查剩余空间是否足够
            var memoryEnough = false
            // Free space is measured in KB on the filesystem that holds downloadDir: block size
            // times available blocks, divided by 1024.
            val sdcardFile = StatFs(downloadDir)
            val blockSize = sdcardFile.blockSizeLong
            val blockCount = sdcardFile.availableBlocksLong
            val availableSize = blockSize * blockCount / 1024
            availableSize.logDebug()
            if (availableSize > 0) {
                // Remaining KB still to fetch; at least 100 MB (102400 KB) beyond it must stay
                // free. Example, taking size as bytes: size 524288000 at progress 40 leaves
                // 314572800 bytes, or 307200 KB. With 500000 KB free, 192800 > 102400, so the
                // download is allowed. Zero free space leaves memoryEnough false.
                val tipSize = (download.size * (100 - download.progress) / 100) / 1024
                memoryEnough = availableSize - tipSize > 1024 * 100
            }

            if (memoryEnough) {
                // 如果还能同时下载更多，则开始下载当前的任务，否则加入等待列表
                if (downloadingList.size < 3) {

                    // A task from prepareDownload already has its downloader in the map. A
                    // reloaded or released task gets a new one with the same save dir and config.
                    var downloader = downloaderMap[download]
                    if (null == downloader) {
                        downloader = AliDownloaderFactory.create(appContext).also {
                            it.setSaveDir(downloadDir)
                            it.setDownloaderConfig(config)
                            downloaderMap[download] = it
                        }
                    }
                    // Selects the track index recorded when the task was prepared.
                    downloader.selectItem(download.trackindex)
                    downloader.setOnProgressListener(object : AliMediaDownloader.OnProgressListener {
                        override fun onProcessingProgress(progress: Int) {
                        }

                        override fun onDownloadingProgress(progress: Int) {
                            "onDownloadingProgress内部下载 : $progress".logDebug()
                            download.progress = progress
                            "onProgress  $progress    $download ".logDebug()
                            val cur = System.currentTimeMillis()
                            val p = download.progress
                            // The first report only records a baseline, and speed is computed from
                            // the second report on. A lastProgress of 0 keeps resetting the
                            // baseline.
                            if (download.lastProgress <= 0) {
                                download.lastTimeStamp = cur
                                download.lastProgress = p
                            } else {
                                val time = cur - download.lastTimeStamp
                                if (time > 0) {
                                    val incrementProgress = p - download.lastProgress
                                    // progress is a percent, so size * delta / 100 bytes arrived
                                    // in time milliseconds; multiplying by 1000 ms/s gives size *
                                    // delta * 10 / time bytes per second. Example: size 104857600
                                    // with delta 1 over 2000 ms gives 524288 B/s, stored as speed
                                    // 512 KB/s.
                                    val bytesPerSecond = download.size * incrementProgress * 10 / time
                                    download.lastTimeStamp = cur
                                    download.lastProgress = p
                                    download.speed = bytesPerSecond / 1024
                                    download.speed.logDebug()
                                }
                            }

                            GlobalScope.launch(Dispatchers.IO) {
                                // lastProgressTime is shared by all tasks, so across every running
                                // download the database write and space check run roughly once per
                                // second. Reports inside that window skip both.
                                if (lastProgressTime == 0L || (Date().time - lastProgressTime) > 1000) {

                                    // The record is saved with the latest progress and speed
                                    // before space is checked.
                                    LiveRepository.updateDownload(download)

                                    // sdcard的剩余空间
                                    val availableSize: Long = if (downloadDir.startsWith(Environment.getExternalStorageDirectory().absolutePath)) {
                                        val sdcardIsExist = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
                                        if (sdcardIsExist) {
                                            val sdcardPath = Environment.getExternalStorageDirectory().path
                                            val sdcardFile = StatFs(sdcardPath)
                                            val blockSize = sdcardFile.blockSizeLong
                                            val blockCount = sdcardFile.availableBlocksLong
                                            blockSize * blockCount / 1024
                                        } else {
                                            -1
                                        }
                                    } else {
                                        val romPath = Environment.getDataDirectory().path
                                        val sdcardFile = StatFs(romPath)
                                        val blockSize = sdcardFile.blockSizeLong
                                        val blockCount = sdcardFile.availableBlocksLong
                                        blockSize * blockCount / 1024
                                    }
                                    // 剩余空间不足200M警告
                                    if (availableSize in 1 until 1024 * 200) {
                                        // Running tasks are stopped on the main thread.
                                        // stopDownloads acts only on Start tasks that have a
                                        // downloader, so waiting tasks stay queued.
                                        withContext(Dispatchers.Main) {
                                            stopDownloads(downloadingList)
                                            stopDownloads(waitedList)
                                            EventBus.getDefault().post(
                                                DownloadEvent(
                                                    type = DownloadEvent.Type.onError,
                                                    info = download,
                                                    code = ErrorCode.ERROR_UNKNOWN_ERROR,
                                                    msg = "memory_less"
                                                )
                                            )
                                        }
                                    }
                                    lastProgressTime = Date().time
                                }
                            }

                            // The onProgress event is posted on every report, outside the
                            // one-second throttle.
                            EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onProgress, info = download, percent = progress))
                        }
                    })
                    downloader.setOnCompletionListener(object : AliMediaDownloader.OnCompletionListener {
                        override fun onCompletion() {
                            // The file path is read here, before releaseDownloader at the end
                            // removes the map entry.
                            downloaderMap[download]?.let {
                                download.path = it.filePath
                            }
                            "onCompletion $download".logWarn()
                            if (!completedList.contains(download)) {
                                completedList.add(download)
                            }
                            downloadingList.remove(download)
                            download.status = Download.Status.Complete.ordinal
                            // The slot is freed before the record is saved, so the next waiting
                            // task can start at once.
                            startNextWaiting()
                            GlobalScope.launch(Dispatchers.IO) {
                                LiveRepository.updateDownload(download)
                            }

                            // Completed tasks leave allDownloads, which matches findDatasByDb,
                            // since it never adds completed records there.
                            if (allDownloads.contains(download)) {
                                allDownloads.removeAt(allDownloads.indexOf(download))
                            }

                            EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onCompletion, info = download))
                            releaseDownloader(download)
                        }
                    })
                    downloader.setOnErrorListener(object : AliMediaDownloader.OnErrorListener {
                        override fun onError(errorInfo: ErrorInfo) {
                            // The transfer has ended: the task gives up its slot and leaves Start,
                            // so the retry's start() runs it again.
                            downloadingList.remove(download)
                            download.status = Download.Status.Wait.ordinal
                            onError(download, errorInfo.code, errorInfo.msg, errorInfo.extra)
                            // The failed downloader is released and its entry dropped, so the
                            // retry's start creates a fresh one.
                            releaseDownloader(download)
                        }
                    })

                    // A record reloaded from the database has no vidAuth, so it fails here with
                    // DOWNLOAD_ERROR_AUTH_SOURCE_NULL. onError's retry then fetches a new play
                    // auth and calls start again.
                    if (download.vidAuth == null) {
                        onError(
                            download,
                            ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_NULL,
                            getResString(R.string.live_alivc_player_video_download_sts_and_auth_is_empty),
                            ""
                        )
                        return
                    } else {
                        downloader.updateSource(download.vidAuth)
                        downloader.start()
                    }

                    "onStart $download ".logDebug()
                    // The task moves from every other queue into downloadingList and is marked
                    // Start, so later start calls return early.
                    if (!downloadingList.contains(download)) {
                        downloadingList.add(download)
                    }
                    preparedList.remove(download)
                    stoppedList.remove(download)
                    completedList.remove(download)
                    waitedList.remove(download)
                    download.status = Download.Status.Start.ordinal
                    GlobalScope.launch(Dispatchers.IO) {
                        LiveRepository.updateDownload(download)
                    }
                    EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onStart, info = download))
                } else {
                    // With no free slot, the task joins waitedList once, in Wait status.
                    // startNextWaiting picks it up when a running task completes, fails for the
                    // last time or is deleted.
                    if (!waitedList.contains(download)) {
                        if (!waitedList.contains(download)) {
                            waitedList.add(download)
                        }
                        preparedList.remove(download)
                        downloadingList.remove(download)
                        download.status = Download.Status.Wait.ordinal
                        EventBus.getDefault().post(DownloadEvent(type = DownloadEvent.Type.onWait, info = download))
                    }
                }
            } else {
                // memory_less is the same message the progress check posts. While retries remain,
                // onError tries the task again after 3 s with a new play auth.
                onError(download, ErrorCode.DOWNLOAD_ERROR_NO_SPACE, "memory_less", null)
            }
        }
    }

    /**
     * Stops each task in the queue that is in Start and has a downloader: it is stopped, released
     * and moved to stoppedList through onStop. Iterating while onStop removes from downloadingList
     * does not throw, because the queue's iterator is weakly consistent.
     */
    fun stopDownloads(queue: ConcurrentLinkedQueue<Download>?) {
        if (queue != null && queue.size != 0) {
            for (download in queue) {
                if (download.status == Download.Status.Start.ordinal || download.status == Download.Status.Wait.ordinal) {
                    val downloader = downloaderMap[download]
                    if (null != downloader && download.status == Download.Status.Start.ordinal) {
                        downloader.stop()
                        releaseDownloader(download)
                        onStop(download)
                    }
                }
            }
        }
    }

    /** 下载配置 */
    var config: DownloaderConfig = DownloaderConfig()

    /**
     * Builds downloadDir as a download folder under the app's internal files dir and creates both
     * folders if missing. It then fills the shared config given to every downloader. config is
     * declared above this block, so it is already initialized when the block runs.
     */
    init {
        val home = appContext.filesDir
        var filesDir = home.absolutePath
        if (filesDir == null) {
            filesDir = ""
        }
        val dir = File(filesDir)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        downloadDir = filesDir + File.separator + "download"
        if (!TextUtils.isEmpty(downloadDir)) {
            val dir: File = File(downloadDir)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }

        // 自定义referer
        config.mReferrer = "http://referer.example"

        // 连接超时 15 秒
        config.mConnectTimeoutS = 15
        // 网络超时 15000 毫秒
        config.mNetworkTimeoutMs = (15 * 1000).toLong()
    }
}
