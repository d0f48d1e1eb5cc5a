/*
 * Gives typed access to the live_fragment_course layout through nine view handles and two bindable
 * variables: a CourseFragment.ClickProxy and a LiveViewModel. The concrete subclass implements the
 * abstract setters by storing the value in mClick or mViewModel, and the getters here just read
 * those fields back. Static inflate and bind overloads create or attach the binding. The shorter
 * ones add DataBindingUtil's default component and defer to the longer ones, which call into
 * ViewDataBinding with the layout id.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.syririx.live.fragment.CourseFragment;
import com.syririx.live.model.LiveViewModel;
import com.syririx.tongguan.R;

public abstract class LiveFragmentCourseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final PullToRefreshRecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final View vwClassify;

  @NonNull
  public final View vwSort;

  @NonNull
  public final View vwTop;

  /**
   * Read at the moment of each click rather than when listeners are attached, so a new value takes
   * effect on the next click; while it is null, the clicks do nothing.
   */
  @Bindable
  public CourseFragment.ClickProxy mClick;

  /**
   * Only stored: executeBindings in the concrete subclass never reads it, so changing it updates
   * no view.
   */
  @Bindable
  public LiveViewModel mViewModel;

  /**
   * The subclass constructor passes views in exactly this order from its bindings array; several
   * arguments share a type, so swapping two would still compile but bind the wrong view.
   */
  public LiveFragmentCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, RecyclerView rvClassify, PullToRefreshRecyclerView rvContent,
      RecyclerView rvSort, TextView tvClassify, TextView tvSort, View vwClassify, View vwSort,
      View vwTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.rvClassify = rvClassify;
    this.rvContent = rvContent;
    this.rvSort = rvSort;
    this.tvClassify = tvClassify;
    this.tvSort = tvSort;
    this.vwClassify = vwClassify;
    this.vwSort = vwSort;
    this.vwTop = vwTop;
  }

  public abstract void setClick(@Nullable CourseFragment.ClickProxy click);

  @Nullable
  public CourseFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable LiveViewModel viewModel);

  @Nullable
  public LiveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LiveFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equal to calling the four-argument overload with DataBindingUtil.getDefaultComponent() as
    // the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveFragmentCourseBinding>inflateInternal(inflater, R.layout.live_fragment_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<LiveFragmentCourseBinding>inflateInternal(inflater, R.layout.live_fragment_course, null, false, component);
  }

  public static LiveFragmentCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragmentCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns, so view must be the root of
    // live_fragment_course.
    return (LiveFragmentCourseBinding)bind(component, view, R.layout.live_fragment_course);
  }
}
