/*
 * Gives typed access to the Banner view in the dynamic_item_banner layout through the final banner
 * field. Inflation overloads delegate to ViewDataBinding.inflateInternal with
 * R.layout.dynamic_item_banner, and binding overloads delegate to ViewDataBinding.bind with that
 * id, so the caller receives the concrete subclass built for this layout. The short forms supply
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_item_banner layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  public DynamicItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass found in slot 1 and never reassigned.
    this.banner = banner;
  }

  @NonNull
  public static DynamicItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets its LayoutParams be generated for the inflated root even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemBannerBinding>inflateInternal(inflater, R.layout.dynamic_item_banner, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemBannerBinding>inflateInternal(inflater, R.layout.dynamic_item_banner, null, false, component);
  }

  public static DynamicItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dynamic_item_banner layout, since the result of
    // ViewDataBinding.bind is cast to this type.
    return (DynamicItemBannerBinding)bind(component, view, R.layout.dynamic_item_banner);
  }
}
