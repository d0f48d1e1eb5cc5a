/*
 * Supplies ViewPager2 pages by routing each DynamicBean's skipUrl to a fragment. The bean's Param
 * is passed under "data", the key DynamicFragment reads. A preloaded PageBean goes to the one page
 * whose pageId matches, so that page skips its own load.
 */
package com.syririx.dynamicpage.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velnolix.common.bean.DynamicBean
import com.velnolix.common.bean.PageBean
import com.velnolix.common.route.DynamicRouteManager
import com.velnolix.common.route.Param

/**
 * One fragment per DynamicBean. The DynamicFragment whose pageId names pageBean's type receives
 * pageBean; the others load their own pageId.
 */
class HomeFragmentAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle,
    private var dynamicBeans: List<DynamicBean>,
    var pageBean: PageBean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // The routed result must be a Fragment; a null or any other result makes the cast throw.
        val fragment = DynamicRouteManager.instance?.build(dynamicBeans[position].skipUrl)?.navigate() as Fragment
        val bundle = Bundle()
        // The Param is created once and kept on the bean, so later recreations reuse and refill
        // the same object.
        if (dynamicBeans[position].param == null) {
            dynamicBeans[position].param = Param()
        }
        dynamicBeans[position].param?.fillFromUrl(dynamicBeans[position].skipUrl)
        bundle.putSerializable("data", dynamicBeans[position].param)
        fragment.arguments = bundle
        // pageId is compared with pageType by equals, so a null pageId never matches a non-null
        // pageType.
        if (fragment is DynamicFragment && dynamicBeans[position].param?.pageId == pageBean.pageType) {
            fragment.page = pageBean
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return dynamicBeans.size
    }

}
