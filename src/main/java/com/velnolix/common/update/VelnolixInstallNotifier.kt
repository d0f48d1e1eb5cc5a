/*
 * Builds the install prompt shown once the download finishes: a dialog naming the new versionName
 * with a single install button.
 */
package com.velnolix.common.update

import android.app.Activity
import android.app.Dialog
import com.velnolix.basekt.ext.getResString
import com.velnolix.common.view.IosAlertDialog
import com.syririx.tongguan.R
import org.lzh.framework.updatepluginlib.base.InstallNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class VelnolixInstallNotifier : InstallNotifier() {

    override fun create(activity: Activity): Dialog {
        var alert = IosAlertDialog(activity)
        alert.build()
        alert.setTitle(getResString(R.string.download_complete))
        // The message is the version label followed directly by update.versionName, with no
        // separator added.
        alert.setMessage(getResString(R.string.version_code) + update.versionName)
        // With back and outside touches disabled and no other button, pressing install is the only
        // way to close the dialog.
        alert.setCancelable(false)
        alert.dialog.setCanceledOnTouchOutside(false)
        alert.setPositiveButton(getResString(R.string.install_now)){
            sendToInstall()
            SafeDialogHandle.safeDismissDialog(it)
        }
        return alert.show()
    }

}
