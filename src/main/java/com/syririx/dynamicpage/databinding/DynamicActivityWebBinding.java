/*
 * Gives typed access to a layout that exposes no views. The binding holds no view fields, so it
 * exists only so the layout can be inflated or bound like the others. Calls without a component
 * use DataBindingUtil's default, and every path ends in ViewDataBinding's inflateInternal or bind.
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
 * Typed references to the views of the dynamic_activity_web layout, filled once by the concrete subclass.
 */
public abstract class DynamicActivityWebBinding extends ViewDataBinding {
  /**
   * There are no view fields to set. The concrete class passes 0 for _localFieldCount.
   */
  public DynamicActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DynamicActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<DynamicActivityWebBinding>inflateInternal(inflater, R.layout.dynamic_activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<DynamicActivityWebBinding>inflateInternal(inflater, R.layout.dynamic_activity_web, null, false, component);
  }

  public static DynamicActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The generic bind result is cast here.
    return (DynamicActivityWebBinding)bind(component, view, R.layout.dynamic_activity_web);
  }
}
