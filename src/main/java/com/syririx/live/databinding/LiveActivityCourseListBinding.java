/*
 * Gives typed access to the live_activity_course_list layout through one view handle, the
 * FrameLayout fragmentContainer. Callers either inflate the layout with an inflate overload or
 * wrap a view that is already inflated with bind. The short overloads fill in DataBindingUtil's
 * default component and hand off to the longer ones, which call into ViewDataBinding with the
 * layout id. A concrete subclass passes the container view up through the constructor and does the
 * rebinding.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public abstract class LiveActivityCourseListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields by it; the concrete subclass passes 0.
   */
  public LiveActivityCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static LiveActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveActivityCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form uses a null parent and attachToRoot false, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.live_activity_course_list with the given parent and attach
    // flag and returns the binding made for it.
    return ViewDataBinding.<LiveActivityCourseListBinding>inflateInternal(inflater, R.layout.live_activity_course_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveActivityCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveActivityCourseListBinding>inflateInternal(inflater, R.layout.live_activity_course_list, null, false, component);
  }

  public static LiveActivityCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveActivityCourseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The binding returned by ViewDataBinding.bind is cast to this type, so view must be the root
    // of a live_activity_course_list layout.
    return (LiveActivityCourseListBinding)bind(component, view, R.layout.live_activity_course_list);
  }
}
