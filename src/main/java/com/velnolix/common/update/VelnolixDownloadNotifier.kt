/*
 * Shows a progress dialog while the update downloads and returns a callback that drives it.
 * Progress events set the bar as a percentage, and completion or an error dismisses it. After an
 * error, a retry dialog opens on the current top activity: its exit button calls the activity
 * manager's exit, and OK restarts the download.
 */
package com.velnolix.common.update

import android.app.Activity
import android.app.ProgressDialog
import com.velnolix.basekt.ext.getResString
import com.velnolix.common.view.IosAlertDialog
import com.syririx.tongguan.R
import java.io.File
import org.lzh.framework.updatepluginlib.base.DownloadCallback
import org.lzh.framework.updatepluginlib.base.DownloadNotifier
import org.lzh.framework.updatepluginlib.flow.Launcher
import org.lzh.framework.updatepluginlib.model.Update
import org.lzh.framework.updatepluginlib.util.ActivityManager
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class VelnolixDownloadNotifier : DownloadNotifier() {

    override fun create(update: Update?, activity: Activity?): DownloadCallback {
        // The dialog is shown as soon as create runs, before any download event. It cannot be
        // cancelled by back or by touching outside, so it closes only through the callback below.
        var dialog = ProgressDialog(activity).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            max = 100
            progress = 0
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            SafeDialogHandle.safeShowDialog(this)
        }
        return object : DownloadCallback {
            override fun onDownloadComplete(file: File) {
                SafeDialogHandle.safeDismissDialog(dialog)
            }

            override fun onDownloadError(t: Throwable) {
                SafeDialogHandle.safeDismissDialog(dialog)
                val topActivity = ActivityManager.get().topActivity()
                var alert = IosAlertDialog(topActivity)
                alert.build()
                // The retry dialog is cancelable only when the update is not forced, so a forced
                // update leaves just retry or exit.
                alert.setCancelable(!this@VelnolixDownloadNotifier.update.isForced())
                alert.setTitle(getResString(R.string.download_fail))
                alert.setMessage(getResString(R.string.common_re_download))
                alert.setNegativeButton(getResString(R.string.common_outside)) {
                    ActivityManager.get().exit()
                }
                alert.setPositiveButton(getResString(R.string.common_ok)) {
                    restartDownload()
                }
                alert.show().show()
            }

            override fun onDownloadProgress(current: Long, total: Long) {
                // Float math avoids integer division, which would give 0 until the download
                // finished. For example, 2500 of 10000 bytes gives 0.25 × 100 = 25.
                dialog.setProgress((current * 1.0f / total * 100f).toInt())
            }

            override fun onDownloadStart() {

            }

        }

    }

}
