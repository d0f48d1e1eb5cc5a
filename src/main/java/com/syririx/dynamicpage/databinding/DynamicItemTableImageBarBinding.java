/*
 * Exposes the image and value views of the dynamic_item_table_image_bar layout as final fields and
 * offers static factories for the binding. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in ViewDataBinding.bind, both with
 * R.layout.dynamic_item_table_image_bar, so the object returned is the concrete subclass. Short
 * overloads fill the component from DataBindingUtil.getDefaultComponent().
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

/**
 * Typed references to the views of the dynamic_item_table_image_bar layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemTableImageBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvValue;

  /**
   * The subclass supplies ivImage from slot 1 and tvValue from slot 2, and both are stored once
   * and never replaced.
   */
  public DynamicItemTableImageBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage,
      TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvValue = tvValue;
  }

  @NonNull
  public static DynamicItemTableImageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemTableImageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // LayoutParams.
    return ViewDataBinding.<DynamicItemTableImageBarBinding>inflateInternal(inflater, R.layout.dynamic_item_table_image_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemTableImageBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemTableImageBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemTableImageBarBinding>inflateInternal(inflater, R.layout.dynamic_item_table_image_bar, null, false, component);
  }

  public static DynamicItemTableImageBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemTableImageBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for the root view of this layout, since the returned binding is cast to this
    // type.
    return (DynamicItemTableImageBarBinding)bind(component, view, R.layout.dynamic_item_table_image_bar);
  }
}
