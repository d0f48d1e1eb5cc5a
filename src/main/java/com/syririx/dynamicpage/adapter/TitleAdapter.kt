/*
 * Renders a floor's title bar as a single-item section. bindData first hides the top line, the
 * left block, the right parts and the titles, then turns parts on from the floor's element list
 * keyed by keyValue, then shows the title pair. Because hiding comes first, each bind starts from
 * a blank state. The order of elements matters only when a key repeats, and then the later element
 * wins. Tapping the bar routes by the floor's skipUrl and param.
 */
package com.syririx.dynamicpage.adapter

import android.text.TextUtils
import android.view.View
import androidx.databinding.ViewDataBinding
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velnolix.common.bean.FloorBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.dynamicannotations.Adapter
import com.syririx.dynamicpage.adapter.base.FloorDelegateAdapter
import com.syririx.dynamicpage.databinding.DynamicItemTitleBinding
import com.syririx.tongguan.R

@Adapter
class TitleAdapter : FloorDelegateAdapter(R.layout.dynamic_item_title, "Title") {

    override fun createLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun bindData(holder: BaseDataBindingHolder<*>, item: FloorBean) {
        val bean = item
        // A null elementDtoList shows no element, but the holder is still reset and bound, so a
        // reused one keeps nothing of the floor it showed before.
        val dataBinding = holder.dataBinding as DynamicItemTitleBinding
        //标题展示全部初始化隐藏，根据接口返回数据展示
        dataBinding.vwTop.visibility = View.GONE
        dataBinding.llLeft.visibility = View.GONE
        dataBinding.vwRight.visibility = View.GONE
        dataBinding.tvRight.visibility = View.GONE
        dataBinding.tvTitle.visibility = View.GONE
        dataBinding.tvTitleContent.visibility = View.GONE
        //根据element字段配置展示顶部分割线、左侧标识（热门、时间）、右侧文字
        bean.elementDtoList?.forEach {
            // keyValue is compared exactly; entries with any other key are ignored.
            if ("top" == it.keyValue) {
                dataBinding.vwTop.visibility = View.VISIBLE
            } else if ("right" == it.keyValue) {
                dataBinding.vwRight.visibility = View.VISIBLE
                dataBinding.tvRight.visibility = View.VISIBLE
                dataBinding.tvRight.text = it.elementName
            } else if ("left" == it.keyValue) {
                // A named left marker hides the plain bar; "hot" and "time" show their icon, while
                // any other name leaves the whole left block hidden from the reset above.
                if (!TextUtils.isEmpty(it.elementName)) {
                    dataBinding.vwLeft.visibility = View.GONE
                    when (it.elementName) {
                        "hot" -> {
                            dataBinding.llLeft.visibility = View.VISIBLE
                            dataBinding.ivLeft.visibility = View.VISIBLE
                            dataBinding.ivLeft.setImageResource(R.drawable.dynamic_hot)
                        }
                        "time" -> {
                            dataBinding.llLeft.visibility = View.VISIBLE
                            dataBinding.ivLeft.visibility = View.VISIBLE
                            dataBinding.ivLeft.setImageResource(R.drawable.dynamic_time)
                        }
                    }
                } else {
                    // An empty name shows the plain bar without an icon.
                    dataBinding.llLeft.visibility = View.VISIBLE
                    dataBinding.vwLeft.visibility = View.VISIBLE
                    dataBinding.ivLeft.visibility = View.GONE
                }
            }
        }
        //展示标题、副标题
        if (!TextUtils.isEmpty(bean.floorName) || !TextUtils.isEmpty(bean.floorDetail)) {
            dataBinding.tvTitle.visibility = View.VISIBLE
            dataBinding.tvTitleContent.visibility = View.VISIBLE

            dataBinding.tvTitle.text = bean.floorName
            dataBinding.tvTitleContent.text = bean.floorDetail
        }

        // The listener is replaced on each bind, so a reused bar routes with its current floor.
        dataBinding.root.setOnClickListener {
            DynamicRouteManager.instance!!.route(bean.skipUrl, bean.param)
        }
    }
}
