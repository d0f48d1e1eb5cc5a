/*
 * Injects SettingActivity's liveProvider by asking ARouter for whatever is registered at the path
 * /live/service, and inject must be given the SettingActivity itself.
 */
package com.syririx.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.common.service.ILiveProvider

class `SettingActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        // Each call to inject repeats both lookups and overwrites the activity's field with the
        // new result.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other type.
        val target = `object`as SettingActivity
        // The nullable cast lets a null navigation result leave the field null.
        target.liveProvider = ARouter.getInstance().build("/live/service").navigation() as ILiveProvider?
    }

}
