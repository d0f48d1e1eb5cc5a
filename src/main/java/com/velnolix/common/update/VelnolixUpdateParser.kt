/*
 * Turns a JSON startup response into an update-plugin Update, taking the download URL, version
 * code and display name from its android section. When toastIfLatest is set, it also shows a toast
 * if the installed version code is at least the parsed one.
 */
package com.velnolix.common.update

import com.velnolix.basekt.base.appVersionCode
import com.velnolix.basekt.ext.showToast
import com.velnolix.basekt.util.GsonUtils
import com.velnolix.common.bean.StartDto
import com.google.gson.reflect.TypeToken
import com.syririx.tongguan.R
import org.lzh.framework.updatepluginlib.base.UpdateParser
import org.lzh.framework.updatepluginlib.model.Update

class VelnolixUpdateParser(var toastIfLatest: Boolean) : UpdateParser() {
    override fun parse(response: String): Update {
        val update = Update()
        val startDto: StartDto? = GsonUtils.gson.fromJson(response, object : TypeToken<StartDto>() {}.type)
        startDto?.android?.let {
            update.updateUrl = it.forceUpdateAndroidUrl//apk更新地址
            forceUpdatePage = it.forceUpdateAndroidPage //强制升级地址
            update.updateContent = ""//更新描述
            // A forceUpdate that is not a whole number leaves versionCode unchanged, while
            // versionName still takes the raw text; for example "12" gives versionCode 12 and
            // versionName "12".
            it.forceUpdate?.toIntOrNull()?.let { code -> update.versionCode = code }  //版本号
            update.versionName = it.forceUpdate   //用于显示的版本号
        }
        //判断是否最新版本
        if (toastIfLatest && appVersionCode >= update.versionCode) {
            showToast(R.string.common_is_new_version)
        }
        return update
    }
}
