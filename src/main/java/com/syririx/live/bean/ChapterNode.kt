/*
 * An expandable parent node that holds a Chapter, its child nodes and a flag for whether it is
 * playing.
 */
package com.syririx.live.bean

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.velnolix.common.bean.Chapter

data class ChapterNode(
    override var childNode: MutableList<BaseNode>? = null,
    var chapter:Chapter ,
    var play:Boolean=false
) : BaseExpandNode()
