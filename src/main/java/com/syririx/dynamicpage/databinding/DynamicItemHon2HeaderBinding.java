/*
 * Exposes the three views of dynamic_item_hon2_header as final fields: an AvatarView named image
 * and the TextViews tvFlag and tvName. Instances come from inflating that layout through
 * inflateInternal or from bind on an existing view. Every overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the matching overload that takes
 * one.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.common.view.AvatarView;
import com.syririx.tongguan.R;

public abstract class DynamicItemHon2HeaderBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView image;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  /**
   * Each field is assigned once here, so the binding returns the same view objects for as long as
   * it lives.
   */
  public DynamicItemHon2HeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView image, TextView tvFlag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  /**
   * attachToRoot true adds the result to root; false uses root only for layout parameters and
   * leaves attaching the view to the caller.
   */
  @NonNull
  public static DynamicItemHon2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemHon2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemHon2HeaderBinding>inflateInternal(inflater, R.layout.dynamic_item_hon2_header, root, attachToRoot, component);
  }

  /**
   * Supplies no parent, so the layout is inflated with a null parent and attachToRoot false.
   */
  @NonNull
  public static DynamicItemHon2HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemHon2HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemHon2HeaderBinding>inflateInternal(inflater, R.layout.dynamic_item_hon2_header, null, false, component);
  }

  /**
   * The view must come from dynamic_item_hon2_header; the overload below casts the found binding
   * to this type.
   */
  public static DynamicItemHon2HeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemHon2HeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemHon2HeaderBinding)bind(component, view, R.layout.dynamic_item_hon2_header);
  }
}
