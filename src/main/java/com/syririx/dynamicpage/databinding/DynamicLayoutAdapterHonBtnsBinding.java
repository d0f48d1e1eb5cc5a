/*
 * Gives typed access to the RecyclerView of the dynamic_layout_adapter_hon_btns layout through the
 * final recycleHonBtn field. All inflate overloads reach ViewDataBinding.inflateInternal and both
 * bind overloads reach ViewDataBinding.bind with R.layout.dynamic_layout_adapter_hon_btns, so what
 * comes back is the concrete subclass the library pairs with that layout. Component-less forms
 * supply DataBindingUtil.getDefaultComponent().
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

import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_layout_adapter_hon_btns layout, filled once by the concrete subclass.
 */
public abstract class DynamicLayoutAdapterHonBtnsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleHonBtn;

  /**
   * The subclass passes the RecyclerView it found, and the reference is stored once and does not
   * change.
   */
  public DynamicLayoutAdapterHonBtnsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleHonBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleHonBtn = recycleHonBtn;
  }

  @NonNull
  public static DynamicLayoutAdapterHonBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given with attachToRoot false, root still supplies LayoutParams for the
    // inflated root without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicLayoutAdapterHonBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicLayoutAdapterHonBtnsBinding>inflateInternal(inflater, R.layout.dynamic_layout_adapter_hon_btns, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicLayoutAdapterHonBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicLayoutAdapterHonBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicLayoutAdapterHonBtnsBinding>inflateInternal(inflater, R.layout.dynamic_layout_adapter_hon_btns, null, false, component);
  }

  public static DynamicLayoutAdapterHonBtnsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicLayoutAdapterHonBtnsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the returned binding is cast to this type.
    return (DynamicLayoutAdapterHonBtnsBinding)bind(component, view, R.layout.dynamic_layout_adapter_hon_btns);
  }
}
