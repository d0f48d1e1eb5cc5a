/*
 * Shows a paged course list filtered by a category, an optional subcategory and a sort option,
 * chosen in a top panel. The app-wide HomeViewModel supplies the categories. Every request passes
 * projectKey, selectedPid and page to LiveViewModel.getCourseList, and its myCourses result either
 * replaces or extends the list. The panel's left list, classifyAdapter, holds either the
 * categories or the three sort options, depending on classifyMode as set by ClickProxy.switchTab,
 * so its click handler branches on that flag. Refresh, load more, filter changes and the error
 * handler all share the page counter.
 */
package com.syririx.live.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.arjinmc.recyclerviewdecoration.RecyclerViewLinearItemDecoration
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.basekt.ext.dpToPxFloat
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.logDebug
import com.velnolix.basekt.ext.setGone
import com.velnolix.basekt.ext.setInvisible
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.ext.showEmpty
import com.velnolix.basekt.ext.showToast
import com.velnolix.common.bean.Course
import com.velnolix.common.bean.Project
import com.velnolix.common.fragment.BaseFragment
import com.velnolix.common.manager.RouteManager
import com.velnolix.common.viewmodel.HomeViewModel
import com.velnolix.net.entity.base.LoadStatusEntity
import com.syririx.live.adapter.ClassifyAdapter
import com.syririx.live.adapter.CourseAdapter
import com.syririx.live.databinding.LiveFragmentCourseBinding
import com.syririx.live.model.LiveViewModel
import com.syririx.tongguan.R
import java.util.Objects

@Route(path = "/live/fragment/CourseFragment")
class CourseFragment : BaseFragment<LiveViewModel, LiveFragmentCourseBinding>() {
    private lateinit var homeViewModel: HomeViewModel
    /**
     * One-based page sent with each request: refresh and any filter change reset it to 1, load
     * more raises it, and a failed load more lowers it again.
     */
    private var page = 1
    /**
     * Category filter: it starts from the "projectKey" argument, and selectChild then rebuilds it
     * as the parent pid, or as "parent,child" pids such as "5,9".
     */
    private var projectKey = ""
    /**
     * Pid of the chosen sort option from sortProjects.
     */
    private var selectedPid = ""
    /**
     * True while the left list shows categories; false while it shows sortProjects.
     */
    private var classifyMode = true
    /**
     * Position of the chosen category in projects, -1 until selectChild finds one;
     * selectedSortIndex does the same for sortProjects.
     */
    private var selectedParentIndex: Int = -1
    private var selectedSortIndex: Int = -1
    private val courseAdapter = CourseAdapter()
    private val classifyAdapter = ClassifyAdapter()
    private val sortAdapter = ClassifyAdapter()
    private var projects: List<Project> = mutableListOf()
    /**
     * Fixed sort options shown in classifyAdapter when classifyMode is false.
     */
    private val sortProjects: MutableList<Project> = mutableListOf(Project("0", "默认"), Project("1", "免费"), Project("2", "推荐"))

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.get("projectKey")?.let { projectKey = it.toString() }
        val application = getBaseApplication() as? BaseApplication
        // Throws if the cast above gave null, so the !! below cannot fail.
        Objects.requireNonNull(application, "你Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
        // Taken from the application-level provider, so this fragment shares one HomeViewModel,
        // and its startData, with the rest of the app.
        homeViewModel = application!!.getAppViewModelProvider().get(HomeViewModel::class.java)
        mDataBind.viewModel = mViewModel
        mDataBind.click = ClickProxy()
        mDataBind.rvContent.setLayoutManager(LinearLayoutManager(context))
        mDataBind.rvContent.setAdapter(courseAdapter)
        mDataBind.rvContent.addItemDecoration(
            RecyclerViewLinearItemDecoration.Builder(context).firstLineVisible(true).lastLineVisible(true).thickness(10f.dpToPxFloat().toInt()).color(Color.TRANSPARENT).create()
        )
        mDataBind.rvContent.setRefreshListener {
            page = 1
            mViewModel.getCourseList(projectKey, selectedPid, page)
        }
        mDataBind.rvContent.setLoadMoreListener {
            // The page is raised before the request; onRequestError lowers it again if this page
            // fails.
            page++
            mViewModel.getCourseList(projectKey, selectedPid, page)
        }

        mDataBind.rvClassify.layoutManager = LinearLayoutManager(mDataBind.rvClassify.context)
        mDataBind.rvClassify.adapter = classifyAdapter
        classifyAdapter.setOnItemClickListener { adapter, view, position ->
            classifyAdapter.selectedPosition = position
            classifyAdapter.notifyDataSetChanged()
            if (classifyMode) {
                // In classify mode the clicked item is a category, and its children fill the
                // right-hand list.
                val children = (adapter.getItem(position) as Project).child
                sortAdapter.setList(children)
                // Clearing the child selection to -1 makes selectChild set projectKey to the
                // parent pid alone.
                sortAdapter.selectedPosition = -1
                sortAdapter.notifyDataSetChanged()
                selectChild(
                    classifyAdapter.getItem(position) as Project,
                    sortAdapter.selectedPosition
                )
                // A category without children leaves nothing more to pick, so the panel closes.
                if (children.isNullOrEmpty()) mDataBind.click!!.hideTop()
            } else {
                // In sort mode the clicked item comes from sortProjects, so only selectedPid
                // changes and projectKey stays.
                selectedSortIndex = position
                selectedPid = (adapter.getItem(position) as Project).pid
                mDataBind.click!!.hideTop()
            }
            page = 1;requestCourses()
        }
        mDataBind.rvSort.layoutManager = LinearLayoutManager(mDataBind.rvSort.context)
        mDataBind.rvSort.adapter = sortAdapter
        sortAdapter.setOnItemClickListener { adapter, view, position ->
            sortAdapter.selectedPosition = position
            sortAdapter.notifyDataSetChanged()
            // With no category chosen yet, a child click only resends the current filter.
            if (selectedParentIndex >= 0) selectChild(
                classifyAdapter.getItem(selectedParentIndex) as Project,
                position
            )
            page = 1;requestCourses()
            mDataBind.click!!.hideTop()
        }
        courseAdapter.setOnItemClickListener { adapter, view, position ->
            val course = adapter.getItem(position)
            RouteManager.navigateWithParams("/live/activity/CourseDetailsActivity", "vid", "${(course as Course).kid}")
        }
    }

    private fun selectChild(classify: Project, sortIndex: Int) {
        // indexOf compares with equals and gives -1 when classify is not in projects.
        selectedParentIndex = projects.indexOf(classify)
        projectKey = classify.pid
        // The sortIndex > 0 test rejects both -1 and the first child. For a parent with pid "5",
        // child 0 gives "5", and child 2 with pid "9" gives "5,9".
        if (!classify.child.isNullOrEmpty() && classify.child!!.size > sortIndex && sortIndex > 0) {
            if (!classify.child!![sortIndex].pid.isNullOrEmpty()) projectKey += "," + classify.child!![sortIndex].pid
        }
    }

    private fun requestCourses() {
        mViewModel.getCourseList(projectKey, selectedPid, page)
    }

    override fun initObserver() {
        mViewModel.myCourses.observe(viewLifecycleOwner, Observer {
            // Called for load-more results as well as refreshes.
            mDataBind.rvContent.smartRefreshLayout.finishRefresh()
            if (it.isRefresh)
                it.list?.let { list -> courseAdapter.setList(list) }
            else
                it.list?.let { list ->
                    courseAdapter.addData(list)
                    // Redraws the spacing decorations, whose first and last lines depend on the
                    // list's length, after rows are appended.
                    courseAdapter.recyclerView.invalidateItemDecorations()
                }
            // resetNoMoreData re-enables load more after an earlier end-of-list state.
            if (it.hasMore())
                mDataBind.rvContent.smartRefreshLayout.finishLoadMore(true).resetNoMoreData()
            else mDataBind.rvContent.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        })
        homeViewModel.startData.observe(viewLifecycleOwner, Observer {
            it.project?.let { list ->
                projects = list
                projectKey?.logDebug()
                list.logDebug()
                classifyAdapter.setList(list)
                // The right list starts with the first category's children, though no category is
                // selected yet.
                if (projects.isNotEmpty()) sortAdapter.setList(projects[0].child)
                // Each new startData resets the sort to the first option and reloads page 1, but
                // keeps the current projectKey.
                selectedPid = sortProjects[0].pid
                selectedSortIndex = 0
                page = 1;requestCourses()
            }
        })
    }

    override fun onRequestError(entity: LoadStatusEntity) {
        if (entity.requestCode == "getCourseList") {
            courseAdapter.run {
                mDataBind.rvContent.smartRefreshLayout.finishRefresh()
                // A failed refresh with nothing on screen shows the empty state; if rows are
                // already shown, it only shows a toast.
                if (entity.isRefresh && data.isEmpty())
                    loadService.showEmpty()
                else if (entity.isRefresh)
                    showToast(entity.errorMessage)
                else {
                    // The failed page was not loaded, so the next load more asks for it again; a
                    // failed first page (a refresh or a new filter) comes here too and stays 1.
                    if (page > 1) page--
                    mDataBind.rvContent.smartRefreshLayout.finishLoadMore(false)
                    showToast(entity.errorMessage)
                }
            }
        } else showToast(entity.errorMessage)
    }

    /**
     * Set as the layout's click variable, so layout bindings and the adapter handlers above both
     * call it.
     */
    inner class ClickProxy {

        fun hideTop() {
            mDataBind.llTop.setInvisible()
        }

        //切换 分类、排序
        fun switchTab(classify: Boolean) {
            // Every call opens the panel and refills classifyAdapter, so the saved indexes restore
            // the highlight; -1 highlights nothing.
            classifyMode = classify
            mDataBind.llTop.setVisible()
            if (classifyMode) {
                mDataBind.tvClassify.setTextColor(getResColor(R.color.text_color_select))
                mDataBind.vwClassify.isSelected = true
                mDataBind.tvSort.setTextColor(getResColor(R.color.text_color))
                mDataBind.vwSort.isSelected = false
                classifyAdapter.setList(projects)
                classifyAdapter.selectedPosition = selectedParentIndex
                classifyAdapter.notifyDataSetChanged()
                mDataBind.rvSort.setVisible()
            } else {
                mDataBind.tvClassify.setTextColor(getResColor(R.color.text_color))
                mDataBind.vwClassify.isSelected = false
                mDataBind.tvSort.setTextColor(getResColor(R.color.text_color_select))
                mDataBind.vwSort.isSelected = true
                classifyAdapter.setList(sortProjects)
                classifyAdapter.selectedPosition = selectedSortIndex
                classifyAdapter.notifyDataSetChanged()
                // Sort options have no children, so the right list is hidden in sort mode.
                mDataBind.rvSort.setGone()
            }
        }

    }
}
