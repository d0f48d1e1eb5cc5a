/*
 * Holds a typed reference to the ImageView in the dynamic_item_back layout and offers static
 * factories to get one. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.dynamic_item_back, and the bind overloads end in ViewDataBinding.bind with the same id,
 * so the instance returned is the concrete subclass the library creates for that layout. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() in its place.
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

/**
 * Typed references to the views of the dynamic_item_back layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemBackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivButton;

  /**
   * Subclasses pass the view they located for iv_button, and the final field keeps that reference
   * for the binding's lifetime.
   */
  public DynamicItemBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivButton = ivButton;
  }

  @NonNull
  public static DynamicItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemBackBinding>inflateInternal(inflater, R.layout.dynamic_item_back, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and its layout_
    // attributes are not turned into LayoutParams.
    return ViewDataBinding.<DynamicItemBackBinding>inflateInternal(inflater, R.layout.dynamic_item_back, null, false, component);
  }

  public static DynamicItemBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemBackBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemBackBinding)bind(component, view, R.layout.dynamic_item_back);
  }
}
