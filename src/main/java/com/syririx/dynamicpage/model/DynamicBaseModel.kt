/*
 * Fills dynamic-page adapters with video data and turns page-load results into presenter calls.
 * getVideoList asks the presenter's view model for a category's videos. On success it clones the
 * adapter's template elements, fills each clone from one video through VideoFormat, and puts the
 * clones back into the adapter before asking the presenter to refresh it. An empty result or an
 * error makes the presenter remove the adapter. InitDataCallback hands a loaded page to the
 * presenter, or reports a network error; every path dereferences presenter with !!, so a presenter
 * must be attached before any response arrives.
 */
package com.syririx.dynamicpage.model

import android.text.TextUtils
import com.velnolix.common.activity.mvp.BaseMvpModel
import com.velnolix.common.bean.DataBean
import com.velnolix.common.bean.ElementBean
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.bean.PageBean
import com.velnolix.common.ext.NetBack
import com.velnolix.common.route.Param
import com.velnolix.dynamicannotations.Url
import com.syririx.dynamicpage.adapter.base.BaseDelegateAdapter
import com.syririx.dynamicpage.adapter.base.ElementDelegateAdapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.inter.FloorFormat
import com.syririx.dynamicpage.inter.IDynamicBaseModel
import com.syririx.dynamicpage.inter.IDynamicBasePresenter

abstract class DynamicBaseModel<T : IDynamicBasePresenter> : BaseMvpModel<T>(), IDynamicBaseModel {

    /**
     * Wraps one response; a single instance writes the i-th video into the i-th cloned element for
     * every index in the callback.
     */
    class VideoFormat(private val data: DataBean) : FloorFormat {

        /**
         * Requires data.videoList to be non-null and i to be below its size, or the !! or the
         * index access throws.
         */
        fun format(elt: ElementBean, i: Int) {
            val video = data.videoList!![i]
            // Positional destructuring takes the 2nd, 4th, 7th and 9th components, so reordering
            // the video class's properties changes which values land here.
            val (_, coverUrl, _, videoId, _, _, snapshots, _, videoName) = video
            val labelStr = StringBuilder()
            // Joins the snapshot labels with "·": ["A", "B"] builds "A·B·" and the trailing
            // separator is then dropped to give "A·B"; no labels give an empty detail.
            if (!snapshots?.snapshot.isNullOrEmpty()) {
                snapshots?.snapshot?.forEach { labelStr.append(it).append("·") }
            }
            if (labelStr.contains("·")) {
                labelStr.deleteCharAt(labelStr.length - 1)
            }
            elt.elementName = videoName
            elt.elementDetail = labelStr.toString()
            elt.imageUrl = coverUrl
            // A skip URL already set on the template is kept; the default applies only when it is
            // blank.
            if (TextUtils.isEmpty(elt.skipUrl)) {
                elt.skipUrl = "appscheme://app.example/live/activity/CourseDetailsActivity"
            }
            // A Param of its own: elements copied from one template share the template's Param.
            elt.param = Param().also { it.vid = videoId }
        }
    }

    @Url
    fun getVideoList(cateId: String?, adapter: BaseDelegateAdapter<*>) {
        // A null or empty category sends no request and leaves the adapter and its template
        // content untouched.
        if (cateId.isNullOrEmpty()) {
            return
        }
        presenter!!.viewModel.getVideoList(cateId, object : NetBack<DataBean>() {
            override fun onSuccess(data: DataBean) {
                val videoList = data.videoList
                val videoFormat = VideoFormat(data)
                // An empty video list removes the whole adapter from the page instead of showing
                // empty cells.
                if (videoList.isNullOrEmpty()) {
                    presenter!!.remove(adapter)
                } else {
                    val sumSize = videoList.size
                    when (adapter) {
                        is FloorDelegateAdapter -> {
                            // 为每个元素设置数据
                            val floorSrc =
                                if (adapter.items.isEmpty()) FloorBean() else adapter.items[0] //为了防止这里 size<1 会奔溃
                            val dataList = ArrayList<ElementBean>() //最终的数据集合
                            val eltWidth = adapter.spanCount
                            // A spanCount of -1 shows every video, otherwise at most one row: 10
                            // videos with spanCount 4 give 4 elements, and with -1 give 10.
                            val eltTotal = if (eltWidth == -1) sumSize else Math.min(
                                sumSize,
                                eltWidth
                            )
                            // takeUnless turns an empty list into null, so the copy below is
                            // skipped and the clone starts blank.
                            val eltSrc = floorSrc.elementDtoList.takeUnless { it.isNullOrEmpty() }
                            val eltSize = if (eltSrc.isNullOrEmpty()) 0 else eltSrc.size
                            var srcIndex: Int
                            for (i in 0 until eltTotal) {
                                // Example: one template element and 4 cells copy template 0 four
                                // times, each then getting its own video.
                                srcIndex = if (i < eltSize) i else 0 // 防止elementsSrc只有0个或1个元素而fl的宽度>1导致下标越界
                                val eltBean = ElementBean().apply {
                                    //拷贝element
                                    if (eltSrc != null) {
                                        setElement(eltSrc[srcIndex])
                                    }
                                    //拷贝ele完毕，下面修改拷贝后的数据
                                    if (i < sumSize) {
                                        videoFormat.format(this, i)
                                    }
                                }
                                dataList.add(eltBean)//添加到最终的数据集合
                            }
                            // This replaces the template list on the floor itself, so a later call
                            // clones the filled elements from this call.
                            floorSrc.elementDtoList = dataList
                            //循环结束
                            when {
                                // With sellingCourse set, the filled data is dropped, the adapter
                                // is left empty and only the presenter is notified.
                                adapter.sellingCourse -> {
                                    adapter.items.clear() //特殊化处理
                                }
                                else -> {
                                    // Clearing first matters because floorSrc may already be
                                    // items[0]; the adapter ends up holding exactly this one
                                    // floor.
                                    adapter.items.clear()
                                    adapter.items.add(floorSrc)
                                    adapter.notifyDataSetChanged()
                                }
                            }
                            // The presenter is told in both branches, so the page layout is
                            // refreshed even when the adapter was emptied.
                            presenter!!.notifyItemChanged(adapter)
                        }
                        is ElementDelegateAdapter -> {
                            // Here the templates are the adapter's own items rather than a floor's
                            // element list; the copy logic is otherwise the same.
                            val eltsSrc = adapter.items.takeUnless { it.isEmpty() }
                            val dataList = ArrayList<ElementBean>()
                            val eltWidth = adapter.spanCount
                            val eltTotal = if (eltWidth == -1) sumSize else Math.min(
                                sumSize,
                                eltWidth
                            )
                            val eltSize = if (eltsSrc.isNullOrEmpty()) 0 else eltsSrc.size
                            var srcIndex: Int
                            for (i in 0 until eltTotal) {
                                srcIndex = if (i < eltSize) i else 0
                                val eltBean = ElementBean().apply {
                                    //拷贝element
                                    if (eltsSrc != null) {
                                        setElement(eltsSrc[srcIndex])
                                    }
                                    //拷贝ele完毕，下面修改拷贝后的数据
                                    if (i < sumSize) {
                                        videoFormat.format(this, i)
                                    }
                                }
                                dataList.add(eltBean)
                            }
                            when {
                                adapter.sellingCourse -> adapter.items.clear()
                                else -> adapter.setList(dataList)
                            }
                            presenter!!.notifyItemChanged(adapter)
                        }
                    }
                }
            }

            override fun onError(error: Throwable?) {
                // Any failure removes the adapter, just as an empty result does.
                presenter!!.remove(adapter)
            }
        })
    }

    /**
     * Keeps the model so the page response can reach the model's current presenter.
     */
    class InitDataCallback(val model: DynamicBaseModel<*>) : NetBack<PageBean>() {

        override fun onSuccess(data: PageBean) {
            // setPage runs first and always; setElement follows only when the page has floors.
            model.presenter!!.setPage(data)
            if (!data.floorDtoList.isNullOrEmpty()) {
                model.presenter!!.setElement(data.floorDtoList!!)
            }
        }

        override fun onError(error: Throwable?) {
            // Page failures go to the presenter, which decides what to show.
            model.presenter!!.netError()
        }
    }
}
