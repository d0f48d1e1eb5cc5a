/*
 * Gives typed access to a layout whose one view with an id is a PullToRefreshRecyclerView. The
 * inflate methods create the views and the binding together, and bind wraps an existing root. The
 * concrete class sets rvContent once in its constructor. Calls without a component use
 * DataBindingUtil's default, so each variant ends in the same ViewDataBinding call.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_fragment_main layout, filled once by the concrete subclass.
 */
public abstract class DynamicFragmentMainBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from slot 1, which is the view with id rv_content.
   */
  @NonNull
  public final PullToRefreshRecyclerView rvContent;

  /**
   * The concrete class passes 0 for _localFieldCount, so no observable field is tracked.
   */
  public DynamicFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PullToRefreshRecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  @NonNull
  public static DynamicFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<DynamicFragmentMainBinding>inflateInternal(inflater, R.layout.dynamic_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the views.
    return ViewDataBinding.<DynamicFragmentMainBinding>inflateInternal(inflater, R.layout.dynamic_fragment_main, null, false, component);
  }

  public static DynamicFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The generic bind result is cast to this type.
    return (DynamicFragmentMainBinding)bind(component, view, R.layout.dynamic_fragment_main);
  }
}
