/*
 * Screen that hosts a single CourseFragment in fragment_container and forwards the routed
 * projectKey to it as a fragment argument.
 */
package com.syririx.live.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velnolix.basekt.ext.logDebug
import com.velnolix.common.activity.BaseActivity
import com.syririx.live.databinding.LiveActivityCourseListBinding
import com.syririx.live.fragment.CourseFragment
import com.syririx.live.model.LiveViewModel
import com.syririx.tongguan.R
import kotlin.jvm.JvmField

@Route(path = "/live/activity/CourseListActivity")
class CourseListActivity : BaseActivity<LiveViewModel,LiveActivityCourseListBinding>() {

    @JvmField
    @Autowired(name = "projectKey")
    var projectKey: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before projectKey is read below, otherwise projectKey keeps its default null.
        ARouter.getInstance().inject(this)
        setBaseTitle("课程",true)
        val courseFragment = CourseFragment()
        // When projectKey is null the fragment gets no arguments bundle at all, not an empty one.
        projectKey?.let { id ->
            val bundle=Bundle()
            bundle.putString("projectKey",id)
            courseFragment.arguments=bundle
        }
        projectKey.logDebug()
        supportFragmentManager.beginTransaction().add(R.id.fragment_container,courseFragment).commit()
    }

}
