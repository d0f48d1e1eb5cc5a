/*
 * Fills the update library's config with the app's own check, parse, notify, download, file-check
 * and strategy pieces, then starts one check. The parser writes forceUpdatePage on each response,
 * so the tests wait on it to know that a check has come back.
 */
package com.velnolix.common.update

import com.velnolix.common.net.MyUrl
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
    val config: UpdateConfig = UpdateConfig.getConfig()
    // When MyUrl.server is null, the check JSON comes from the fixed fallback host. Otherwise it
    // comes from the server that the start configuration named.
    config.apply {
        //检测
        setCheckEntity(CheckEntity().setUrl((MyUrl.server ?: "https://update.example") + "/app/conf/start-v2.0.1.json"))
        setCheckWorker(VelnolixCheckWorker::class.java)
        // A new parser is made on every call, so toastIfLatest always follows the latest caller.
        setUpdateParser(VelnolixUpdateParser(toastIfLatest))
        setCheckNotifier(VelnolixUpdateNotifier())
        //下载
        setDownloadWorker(VelnolixDownloadWorker::class.java)
        setDownloadNotifier(VelnolixDownloadNotifier())
        setInstallNotifier(VelnolixInstallNotifier())
        //检测回调
        setCheckCallback(VelnolixCheckCallback())
        //数据校验
        setFileChecker(VelnolixFileChecker())
        //校验策略
        setUpdateStrategy(VelnolixUpdateStrategy())
    }

    // The builder is created from the config as filled above, so every setter has to run before
    // this launch.
    Launcher.getInstance().launchCheck(UpdateBuilder.create(config))
}
