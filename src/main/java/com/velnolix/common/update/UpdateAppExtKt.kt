package com.velnolix.common.update

import org.lzh.framework.updatepluginlib.UpdateBuilder
import org.lzh.framework.updatepluginlib.UpdateConfig
import org.lzh.framework.updatepluginlib.flow.Launcher
import org.lzh.framework.updatepluginlib.model.CheckEntity

/**
 * Written by VelnolixUpdateParser.parse on each parsed response.
 */
var forceUpdatePage: String? = null
fun startUpdateCheck(toastIfLatest: Boolean) {
    // The config is created once and reused, so each call overwrites the same fields.
    if (UpdateConfig.o == null) {
        UpdateConfig.o = UpdateConfig()
    }
    val config: UpdateConfig = UpdateConfig.o!!
    config.apply {
        //检测
        c = CheckEntity().setUrl("https://update.example/app/conf/start-v2.0.1.json")
        a = VelnolixCheckWorker::class.java
        // A new parser is made on every call, so toastIfLatest always follows the latest caller.
        h = VelnolixUpdateParser(toastIfLatest)
        e = VelnolixUpdateNotifier()
        //下载
        b = VelnolixDownloadWorker::class.java
        g = VelnolixDownloadNotifier()
        f = VelnolixInstallNotifier()
        //检测回调
        n = VelnolixCheckCallback()
        //数据校验
        k = VelnolixFileChecker()
        //校验策略
        d = VelnolixUpdateStrategy()
    }

    val builder: UpdateBuilder = UpdateBuilder(config)

    val launcher = Launcher.a()
    launcher.b(builder)
}
