/*
 * Shows two lists on one screen: finished course downloads supplied by the view model, and
 * in-progress downloads supplied by AliDownloadManager and kept current through EventBus events.
 * initView sets up both RecyclerViews and their click handlers, and it adds a root touch listener
 * that passes touches to the sliding row of whichever list is active. initObserver connects the
 * LiveData streams. They refresh the downloaded list, start a download once its auth arrives, and
 * remove deleted courses. downloadEvent mirrors the manager's callbacks into the downloading list,
 * and downloadUIStatus switches the shared downloaded flag.
 */
package com.syririx.live.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.aliyun.player.bean.ErrorCode
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.bean.Download
import com.velnolix.common.event.DownloadUIStatus
import com.velnolix.common.fragment.BaseFragment
import com.velnolix.common.manager.RouteManager
import com.syririx.live.adapter.DownloadedAdapter
import com.syririx.live.adapter.DownloadingAdapter
import com.syririx.live.databinding.LiveFragmentDownloadBinding
import com.syririx.live.event.DownloadEvent
import com.syririx.live.manager.download.AliDownloadManager
import com.syririx.live.model.LiveViewModel
import com.syririx.tongguan.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/live/fragment/DownloadFragment")
class DownloadFragment : BaseFragment<LiveViewModel, LiveFragmentDownloadBinding>() {

    /**
     * Shared by the root touch listener and downloadUIStatus. When it is true, the downloaded list
     * is active, touches go to downloadedAdapter, and rvDownloading is hidden.
     */
    private var downloaded = true

    private var downloadedAdapter = DownloadedAdapter()

    private var downloadingAdapter = DownloadingAdapter()

    override fun initView(savedInstanceState: Bundle?) {

        mDataBind.apply {
            rvDownloaded.apply {
                setLayoutManager(LinearLayoutManager(context))
                setAdapter(downloadedAdapter)
                addItemDecoration(
                    RecyclerViewLinearItemDecoration
                        .Builder(context)
                        .firstLineVisible(true)
                        .lastLineVisible(true)
                        .thickness(10f.dpToPxFloat().toInt())
                        .color(Color.TRANSPARENT)
                        .create()
                )
            }
            // Each touch point goes to the active adapter's slidingView, if one is set, so only a
            // row in the active list responds.
            clRoot.setListener({
                if (downloaded) {
                    downloadedAdapter.slidingView?.handleTouchPoint(it)
                } else {
                    downloadingAdapter.slidingView?.handleTouchPoint(it)
                }
            })

            downloadedAdapter.apply {
                addChildClickViewIds(R.id.tv_delete)
                // The row is not removed here. The view model deletes the course, and the course
                // observer in initObserver then drops the returned item from the list.
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.getId() == R.id.tv_delete) {
                        mViewModel.deleteCourse(getItem(position))
                    }
                }
                // Opens the course detail screen with the item's kid passed as the "vid"
                // parameter.
                setOnItemClickListener { _, _, position ->
                    RouteManager.navigateWithParams(
                        "/live/activity/CourseDetailsActivity",
                        "vid",
                        "${getItem(position).kid}"
                    )
                }
            }

            rvDownloading.apply {
                setLayoutManager(LinearLayoutManager(context))
                setAdapter(downloadingAdapter)
                addItemDecoration(
                    RecyclerViewLinearItemDecoration
                        .Builder(context)
                        .lastLineVisible(true)
                        .thickness(0.6f.dpToPxFloat().toInt())
                        .color(getResColor(R.color.line_color_f7))
                        .create()
                )
            }
            downloadingAdapter.apply {
                addChildClickViewIds(R.id.tv_delete)
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.getId() == R.id.tv_delete) {
                        // Only the manager is told to delete. The row disappears when the matching
                        // onDelete event reaches downloadEvent.
                        AliDownloadManager.instance.delete(getItem(position))
                    }
                }
                // Idle or failed downloads request auth again; a running one is paused
                setOnItemClickListener { _, _, position ->
                    val download = getItem(position)
                    // For these four states, auth is requested again. The download observer then
                    // hands the authorized item to AliDownloadManager.start.
                    if (download.status == Download.Status.Prepare.ordinal ||
                        download.status == Download.Status.Stop.ordinal ||
                        download.status == Download.Status.Error.ordinal ||
                        download.status == Download.Status.Wait.ordinal
                    ) {
                        mViewModel.getDownloadAuth(download)
                    } else if (download.status == Download.Status.Complete.ordinal) {
                    } else {
                        // Any other state that is not Complete is treated as a running download
                        // and paused.
                        val ali = AliDownloadManager.instance

                        ali.downloaderMap.let {
                            if (download.status != Download.Status.Complete.ordinal &&
                                download.status != Download.Status.Error.ordinal &&
                                download.status != Download.Status.Stop.ordinal
                            ) {
                                // The downloader is looked up by the Download itself, and nothing
                                // happens if none is found. After stopping it, the download is
                                // marked stopped in the manager and the next waiting one is
                                // started so the queue keeps moving.
                                it[download]?.apply {
                                    stop()
                                    ali.onStop(download)
                                    ali.startNextWaiting()
                                }
                            }
                        }
                    }
                }
            }
        }
        // Seeds the list with every download the manager already holds. After this, changes arrive
        // only through downloadEvent.
        downloadingAdapter.setList(AliDownloadManager.instance.allDownloads)
    }

    override fun initObserver() {
        mViewModel.run {
            // Replaces the whole downloaded list each time the view model emits.
            downloadCourses.observe(viewLifecycleOwner, Observer {
                downloadedAdapter.setList(it)
            })
            // Emits once download auth is obtained, and this is what actually starts the download.
            download.observe(viewLifecycleOwner, Observer {
                AliDownloadManager.instance.start(it)
            })
            // Emits the course deleted through deleteCourse so its row can be removed.
            course.observe(viewLifecycleOwner, Observer {
                downloadedAdapter.remove(it)
            })
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadEvent(downloadEvent: DownloadEvent) {
        // onStart only shows a toast, while onDelete and onCompletion drop the row. An auth-source
        // error that is wrong or null triggers a new auth request, and other errors fall through
        // to the row update below.
        when (downloadEvent.type) {
            DownloadEvent.Type.onStart -> {
                showToast(R.string.live_start_download)
            }
            DownloadEvent.Type.onDelete,
            DownloadEvent.Type.onCompletion -> {
                downloadEvent.info?.let {
                    downloadingAdapter.remove(it)
                }
            }
            DownloadEvent.Type.onError -> {
                downloadEvent.info?.let {
                    when (downloadEvent.code) {
                        ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_WRONG,
                        ErrorCode.DOWNLOAD_ERROR_AUTH_SOURCE_NULL -> mViewModel.getDownloadAuth(it)
                        else -> {

                        }
                    }
                }
            }
            else -> {

            }
        }

        // Removed items are skipped so the update below cannot add them back.
        if (downloadEvent.type == DownloadEvent.Type.onDelete ||
            downloadEvent.type == DownloadEvent.Type.onCompletion
        ) {

        } else {
            downloadEvent.info?.apply {
                // A position of -1 means the item is not listed. For example, an event for a
                // download missing from the list appends it, while an event for an existing row
                // replaces that row in place.
                val position = downloadingAdapter.getItemPosition(this)
                if (position >= 0) {
                    downloadingAdapter.setData(position, this)
                } else {
                    downloadingAdapter.addData(this)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downloadUIStatus(downloadUIStatus: DownloadUIStatus) {
        downloaded = downloadUIStatus.isDownloaded
        // INVISIBLE rather than GONE keeps the downloading list's layout space while the
        // downloaded tab is showing.
        mDataBind.rvDownloading.visibility = if (downloaded) View.INVISIBLE else View.VISIBLE
    }
}
