/*
 * Shows one advert image in a full-screen dialog. The dialog ends in three ways: the close button,
 * a cancel such as back, or a tap on the image, which also routes to advert.skipUrl. All three go
 * through the same finish lambda, which clears advertDialog, dismisses the dialog and calls
 * listener.onFinish.
 */
package com.syririx.dynamicpage.utils

import android.app.Activity
import android.app.Dialog
import com.velnolix.basekt.ext.loadImage
import com.velnolix.common.bean.ImageDto
import com.velnolix.common.route.DynamicRouteManager
import com.syririx.dynamicpage.databinding.DynamicDialogAcertisingBinding

/**
 * 开屏广告：全屏弹窗显示广告图片，点关闭、点返回或点图片（打开广告的skipUrl）后结束
 */
object AdvertisingUtil {
    /**
     * The advert dialog while it shows; the activity dismisses it when it is destroyed.
     */
    var advertDialog: Dialog? = null

    /**
     * listener.onFinish runs once, when the user closes the advert; not when the activity
     * dismisses advertDialog on its way out.
     */
    fun showStartAdvertising(advert: ImageDto, activity: Activity, listener: OnListener) {
        val binding = DynamicDialogAcertisingBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        binding.ivAdvert.loadImage(advert.img)

        // advertDialog is cleared before the dismiss, so outside code stops seeing a dialog that
        // is already closing.
        val finish = {
            advertDialog = null
            dialog.dismiss()
            listener.onFinish()
        }
        binding.ivClose.setOnClickListener { finish() }
        binding.ivAdvert.setOnClickListener {
            finish()
            // The route is asked for only after finish has run, so the listener has already been
            // told the advert ended.
            DynamicRouteManager.instance?.route(advert.skipUrl, null)
        }
        dialog.setOnCancelListener { finish() }

        // The dialog is stored before show, so the activity can dismiss it even while it is
        // showing.
        advertDialog = dialog
        dialog.show()
    }

    interface OnListener {
        fun onFinish()
    }
}
