/*
 * Opens one page chosen by its pageId. initView reads the "pageId" extra from the launching intent
 * and puts it in a Param. It hands that Param to a new DynamicFragment and places the fragment in
 * the fragmentContainer of the activity's layout. The route path lets the router start this
 * activity without a class reference.
 */
package com.syririx.dynamicpage.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.route.Param
import com.syririx.dynamicpage.databinding.DynamicActivityMainBinding
import com.syririx.dynamicpage.fragment.DynamicFragment
import com.syririx.dynamicpage.viewmodel.DynamicViewModel

/**
 * 动态页面：显示pageId对应的页面
 */
@Route(path = "/dynamicpage/activity/DynamicActivity")
class DynamicActivity : BaseActivity<DynamicViewModel, DynamicActivityMainBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A recreated activity gets its fragment back from the FragmentManager.
        if (savedInstanceState != null) return
        val param = Param()
        // getStringExtra gives null when the intent has no "pageId" extra, and the fragment then
        // receives a Param whose pageId is null.
        param.pageId = intent.getStringExtra("pageId")
        val fragment = DynamicFragment()
        // "data" is the key DynamicFragment reads its Param from.
        fragment.arguments = Bundle().apply { putSerializable("data", param) }
        // replace swaps out whatever the container already holds. commit is asynchronous, so the
        // fragment is attached after initView returns, not during it.
        supportFragmentManager.beginTransaction()
            .replace(mDataBind.fragmentContainer.id, fragment)
            .commit()
    }
}
