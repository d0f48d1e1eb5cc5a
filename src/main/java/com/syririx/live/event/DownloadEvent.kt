/*
 * Bundles one download notification: Type names the stage, and every other field defaults to null
 * or zero, so a sender sets just what it has.
 */
package com.syririx.live.event

import com.aliyun.player.bean.ErrorCode
import com.velnolix.common.bean.Download

data class DownloadEvent(
    var type:Type = Type.onPrepared,
    var infos:MutableList<Download>? = null,
    var info:Download?=null,
    var percent:Int=0,
    var code: ErrorCode?=null,
    var msg:String?=null,var requestId:String?=null
){
    enum class Type{onPrepared,onAdd,onStart,onProgress,onStop,onCompletion,onError,onWait,onDelete}
}
