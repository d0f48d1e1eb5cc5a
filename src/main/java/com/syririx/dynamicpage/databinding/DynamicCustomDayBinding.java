/*
 * Gives typed access to a layout with no views that have ids, so the binding carries no view
 * fields. Inflating or binding through it still produces a ViewDataBinding that the library can
 * track. Calls without a component fetch DataBindingUtil's default, so each variant ends in the
 * same ViewDataBinding call.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_custom_day layout, filled once by the concrete subclass.
 */
public abstract class DynamicCustomDayBinding extends ViewDataBinding {
  /**
   * There are no view fields to set. The concrete class passes 0 for _localFieldCount.
   */
  public DynamicCustomDayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DynamicCustomDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicCustomDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new views to root, so root must then be non-null.
    return ViewDataBinding.<DynamicCustomDayBinding>inflateInternal(inflater, R.layout.dynamic_custom_day, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicCustomDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicCustomDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the views with no parent and without attaching them.
    return ViewDataBinding.<DynamicCustomDayBinding>inflateInternal(inflater, R.layout.dynamic_custom_day, null, false, component);
  }

  public static DynamicCustomDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicCustomDayBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The generic bind result is cast to this type.
    return (DynamicCustomDayBinding)bind(component, view, R.layout.dynamic_custom_day);
  }
}
