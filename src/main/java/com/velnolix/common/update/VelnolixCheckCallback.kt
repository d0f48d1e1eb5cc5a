/*
 * Update-check callback whose only active hook is the user-cancel path, which opens the
 * forceUpdatePage address with a view intent; every other check event is ignored. When
 * forceUpdatePage is null, cancelling does nothing.
 */
package com.velnolix.common.update

import android.content.Intent
import android.net.Uri
import com.velnolix.basekt.base.getBaseApplication
import org.lzh.framework.updatepluginlib.base.CheckCallback
import org.lzh.framework.updatepluginlib.model.Update
import org.lzh.framework.updatepluginlib.util.ActivityManager
import org.lzh.framework.updatepluginlib.util.Utils

class VelnolixCheckCallback : CheckCallback {

    override fun onCheckStart() {

    }

    override fun hasUpdate(update: Update?) {
    }

    override fun onUserCancel() {
        // 跳转到网页安装
        val pageUrl = forceUpdatePage
        if(pageUrl != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(pageUrl)
            val activity = ActivityManager.get().topActivity()
            // A valid top activity starts the viewer in its own task. Otherwise the application
            // context is used, and Android only lets it start an activity with
            // FLAG_ACTIVITY_NEW_TASK.
            if (Utils.isValid(activity)) {
                activity.startActivity(intent)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                getBaseApplication().startActivity(intent)
            }
        }
    }

    override fun onCheckError(throwable: Throwable?) {

    }

    override fun noUpdate() {

    }

    override fun onCheckIgnore(update: Update?) {

    }

}
