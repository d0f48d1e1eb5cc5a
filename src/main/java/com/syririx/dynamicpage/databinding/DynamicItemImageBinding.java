/*
 * Binds the dynamic_item_image layout, whose one exposed view is the ImageView image. The layout
 * can be inflated through inflateInternal or an existing view wrapped with bind. Overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the ones that take one.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public abstract class DynamicItemImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Keeps the ImageView passed by the subclass; _localFieldCount goes to ViewDataBinding as is.
   */
  public DynamicItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * With attachToRoot true the result is added to root; otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static DynamicItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemImageBinding>inflateInternal(inflater, R.layout.dynamic_item_image, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, leaving placement entirely to the caller.
   */
  @NonNull
  public static DynamicItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemImageBinding>inflateInternal(inflater, R.layout.dynamic_item_image, null, false, component);
  }

  /**
   * The view must be inflated from dynamic_item_image, since the overload below casts the found
   * binding to this type.
   */
  public static DynamicItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemImageBinding)bind(component, view, R.layout.dynamic_item_image);
  }
}
