/*
 * A leaf node wrapping a Video, with the checked and play flags that VideoNodeAdapter reads.
 */
package com.syririx.live.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.velnolix.common.bean.Video

data class VideoNode(override val childNode: MutableList<BaseNode>? = null,var video:Video,var checked:Boolean = false,var play:Boolean=false) :
    BaseNode()
