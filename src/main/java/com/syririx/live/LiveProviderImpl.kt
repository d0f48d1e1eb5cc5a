/*
 * Routed ILiveProvider service. Entering a room uploads earlier study records for the given vid
 * through StudyUtil. Exiting passes every entry in the prepared, downloading, completed, waited
 * and stopped lists to the manager's delete. init does nothing.
 */
package com.syririx.live

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnolix.common.service.ILiveProvider
import com.syririx.live.manager.StudyUtil
import com.syririx.live.manager.download.AliDownloadManager

/**
 * The path lets ARouter look this provider up as the live service.
 */
@Route(path = "/live/service")
open class LiveProviderImpl: ILiveProvider {
    override fun enterRoom(vid: Int) {
        StudyUtil.uploadOldStudy(vid)
    }

    override fun exitRoom() {
        //清空所有下载列表
        AliDownloadManager.instance.let { manager ->
            for (d in AliDownloadManager.preparedList){
                manager.delete(d)
            }
            for (d in AliDownloadManager.downloadingList){
                manager.delete(d)
            }
            for (d in AliDownloadManager.completedList){
                manager.delete(d)
            }
            for (d in AliDownloadManager.waitedList){
                manager.delete(d)
            }
            for (d in AliDownloadManager.stoppedList){
                manager.delete(d)
            }
        }

    }

    override fun init(context: Context?) {
    }

}
