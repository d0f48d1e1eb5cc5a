/*
 * Gives typed access to the views of one layout. The inflate methods create the views and the
 * binding together, and bind wraps a root that already exists. The concrete class fills the public
 * view fields in its constructor. Variants without a component fetch the default one from
 * DataBindingUtil, so every path ends in the same ViewDataBinding calls.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_activity_home layout, filled once by the concrete subclass.
 */
public abstract class DynamicActivityHomeBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view the concrete class found for the table_bar id.
   */
  @NonNull
  public final RecyclerView tableBar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to watch. The concrete class
   * passes 0.
   */
  public DynamicActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tableBar,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tableBar = tableBar;
    this.viewpager = viewpager;
  }

  @NonNull
  public static DynamicActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicActivityHomeBinding>inflateInternal(inflater, R.layout.dynamic_activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant has no parent and does not attach, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<DynamicActivityHomeBinding>inflateInternal(inflater, R.layout.dynamic_activity_home, null, false, component);
  }

  public static DynamicActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout. The generic bind result is cast to this type.
    return (DynamicActivityHomeBinding)bind(component, view, R.layout.dynamic_activity_home);
  }
}
