/*
 * ARouter injector for CourseListActivity. inject casts the target to CourseListActivity and sets
 * projectKey from the intent's projectKey extra. It keeps the current value when there are no
 * extras or the key is absent.
 */
package com.syririx.live.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 CourseListActivity 注入 @Autowired 参数
 */
open class `CourseListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The unchecked cast throws ClassCastException for any other object.
        val substitute: CourseListActivity = `object` as CourseListActivity
        substitute.projectKey = substitute.intent.extras?.getString("projectKey", substitute.projectKey) ?: substitute.projectKey
    }
}
