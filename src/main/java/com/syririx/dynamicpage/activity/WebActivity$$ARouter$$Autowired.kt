/*
 * Copies the "myUrl" and "title" intent extras into a WebActivity's url and title fields when
 * ARouter injects it. It keeps each field's current value when there are no extras or the key is
 * missing, and logs an error when url is still null.
 */
package com.syririx.dynamicpage.activity

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: WebActivity = target as WebActivity
        // The field's current value is the default for getString, so extras without "myUrl" leave
        // url as it was and trigger the log below.
        substitute.url = if (substitute.getIntent().getExtras() == null) substitute.url else substitute.getIntent().getExtras()!!.getString("myUrl", substitute.url)
        if (substitute.url == null) {
            Log.e("ARouter::", "The field 'url' is null, in class '" + WebActivity::class.java.getName() + "!")
        }
        substitute.title = if (substitute.getIntent().getExtras() == null) substitute.title else substitute.getIntent().getExtras()!!.getString("title", substitute.title)
    }
}
