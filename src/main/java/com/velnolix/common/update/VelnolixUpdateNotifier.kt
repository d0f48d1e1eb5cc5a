/*
 * Builds the non-cancelable new-version dialog, whose buttons either install through the web page
 * or leave.
 */
package com.velnolix.common.update

import android.app.Activity
import android.app.Dialog
import com.velnolix.basekt.ext.getResString
import com.velnolix.common.view.IosAlertDialog
import com.syririx.tongguan.R
import org.lzh.framework.updatepluginlib.base.CheckNotifier
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle

class VelnolixUpdateNotifier : CheckNotifier() {

    override fun create(context: Activity): Dialog {
        var alert = IosAlertDialog(context)
        alert.build()
        alert.setTitle(getResString(R.string.new_version))
        alert.setMessage(getResString(R.string.modify_problem))
        alert.setCancelable(false)
        // Web install is reported as a user cancel; this package's check callback handles
        // onUserCancel by opening the web page.
        alert.setPositiveButton(getResString(R.string.install_by_web_now)){
            sendUserCancel()
            SafeDialogHandle.safeDismissDialog(it)

        }
        alert.setNegativeButton(getResString(R.string.common_outside)){
            SafeDialogHandle.safeDismissDialog(it)
            // Leaving dismisses the dialog and finishes the activity that hosts it.
            context.finish()

        }
        return alert.show()
    }
}
