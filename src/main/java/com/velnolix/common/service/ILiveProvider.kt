/*
 * ARouter provider contract for entering a live room by numeric id and leaving it.
 */
package com.velnolix.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface ILiveProvider : IProvider {
    fun enterRoom(roomId: Int)
    fun exitRoom()
}
