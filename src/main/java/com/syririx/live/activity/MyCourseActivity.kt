/*
 * Lists the user's courses. initView wires the RecyclerView and item clicks, and onRequestSuccess
 * observes courseList into the adapter. onResume calls getMyCourse each time the screen comes
 * back, so a fresh list is requested after returning from course details.
 */
package com.syririx.live.activity

import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getResString
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.manager.RouteManager
import com.syririx.live.adapter.CourseAdapter
import com.syririx.live.databinding.LiveActivityMyCourseBinding
import com.syririx.live.model.LiveViewModel
import com.syririx.tongguan.R

/**
 * 功能介绍：我的课程
 */
@Route(path = "/live/activity/MyCourseActivity")
class MyCourseActivity : BaseActivity<LiveViewModel,LiveActivityMyCourseBinding>() {

    var adapter = CourseAdapter()

    override fun initTitle() {
        super.initTitle()
        setBaseTitle(getResString(R.string.live_my_course),true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBind.rvContent.apply {
            setLayoutManager(LinearLayoutManager(this@MyCourseActivity))
            setAdapter(this@MyCourseActivity.adapter)
            // Transparent 10dp lines above the first row, between rows and below the last row act
            // purely as spacing.
            val builder = RecyclerViewLinearItemDecoration.Builder(this@MyCourseActivity)
            builder.firstLineVisible(true)
                .lastLineVisible(true)
                .thickness(10f.dpToPxFloat().toInt())
                .color(Color.TRANSPARENT)
            addItemDecoration(builder.create())
        }
        // Opens CourseDetailsActivity, passing the clicked course's kid as the string parameter
        // vid.
        adapter.setOnItemClickListener { _, _, position ->
            val course = adapter.getItem(position)
            RouteManager.navigateWithParams("/live/activity/CourseDetailsActivity", "vid", course.kid.toString())
        }
    }

    override fun onRequestSuccess() {
        // setList replaces the adapter's whole list with each emitted value.
        mViewModel.courseList.observe(this) { list ->
            adapter.setList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getMyCourse()
    }
}
