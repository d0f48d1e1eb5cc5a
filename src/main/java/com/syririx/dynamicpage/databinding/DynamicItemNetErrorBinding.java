/*
 * Exposes the three views of dynamic_item_net_error as final fields: the ImageView image and the
 * TextViews tv and tvReload. Callers get an instance by inflating that layout through
 * inflateInternal or by binding an existing view. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public abstract class DynamicItemNetErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvReload;

  /**
   * Assigns each view once, so later reads return the same objects the subclass mapped.
   */
  public DynamicItemNetErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView tv, TextView tvReload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tv = tv;
    this.tvReload = tvReload;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only to resolve layout
   * parameters.
   */
  @NonNull
  public static DynamicItemNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemNetErrorBinding>inflateInternal(inflater, R.layout.dynamic_item_net_error, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and false, so the caller must add the view to a container.
   */
  @NonNull
  public static DynamicItemNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemNetErrorBinding>inflateInternal(inflater, R.layout.dynamic_item_net_error, null, false, component);
  }

  /**
   * Only valid for a view inflated from dynamic_item_net_error; the overload below casts the found
   * binding to this type.
   */
  public static DynamicItemNetErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemNetErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemNetErrorBinding)bind(component, view, R.layout.dynamic_item_net_error);
  }
}
