/*
 * Builds a two-level list from chapter and video nodes, and maps each node's class to an item type
 * that selects its provider.
 */
package com.syririx.live.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.syririx.live.bean.ChapterNode
import com.syririx.live.bean.VideoNode

class CourseDetailsNodeAdapter : BaseNodeAdapter() {

    init {
        // Chapter rows span the full width in a grid layout, while video rows use the normal span.
        addFullSpanNodeProvider(ChapterNodeAdapter())
        addNodeProvider(VideoNodeAdapter())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Nodes of any other class get -1, which matches neither registered provider.
        return when (data[position]) {
            is ChapterNode -> 0
            is VideoNode -> 1
            else -> -1
        }
    }

    /**
     * The provider registered for videos (item type 1); getItemProvider itself is protected.
     */
    fun videoProvider() = getItemProvider(1) as VideoNodeAdapter

    companion object
}
