/*
 * Gives typed access to the live_activity_my_course layout, whose one exposed view is the
 * PullToRefreshRecyclerView rvContent. The static inflate overloads create the layout, and bind
 * attaches to a root view that is already inflated. The shorter overloads supply DataBindingUtil's
 * default component or a null parent, then defer to the longer ones, which call into
 * ViewDataBinding with the layout id. A concrete subclass fills rvContent through the constructor.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.syririx.tongguan.R;

public abstract class LiveActivityMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final PullToRefreshRecyclerView rvContent;

  /**
   * The view is stored once here and never reassigned; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  public LiveActivityMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static LiveActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Defers to the two-argument form, which inflates with no parent and attachToRoot false, so
    // the root view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.live_activity_my_course with the given parent and attach
    // flag and returns its binding.
    return ViewDataBinding.<LiveActivityMyCourseBinding>inflateInternal(inflater, R.layout.live_activity_my_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveActivityMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveActivityMyCourseBinding>inflateInternal(inflater, R.layout.live_activity_my_course, null, false, component);
  }

  public static LiveActivityMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveActivityMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns, so view must be the root of
    // live_activity_my_course.
    return (LiveActivityMyCourseBinding)bind(component, view, R.layout.live_activity_my_course);
  }
}
