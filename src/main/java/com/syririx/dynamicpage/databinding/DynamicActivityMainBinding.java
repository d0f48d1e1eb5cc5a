/*
 * Gives typed access to the one view of a layout whose root is a FrameLayout. The inflate methods
 * create the views and the binding in one step, and bind wraps a root that already exists. The
 * concrete class sets the public field in its constructor. Calls without a component use
 * DataBindingUtil's default, so every variant ends in the same ViewDataBinding call.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_activity_main layout, filled once by the concrete subclass.
 */
public abstract class DynamicActivityMainBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor. The concrete class passes the root view itself here, so this
   * field and the root are the same view.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The concrete class passes 0 for _localFieldCount, so no observable field is tracked.
   */
  public DynamicActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static DynamicActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root, which then must not be null.
    return ViewDataBinding.<DynamicActivityMainBinding>inflateInternal(inflater, R.layout.dynamic_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<DynamicActivityMainBinding>inflateInternal(inflater, R.layout.dynamic_activity_main, null, false, component);
  }

  public static DynamicActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of this layout, and casts the generic result.
    return (DynamicActivityMainBinding)bind(component, view, R.layout.dynamic_activity_main);
  }
}
