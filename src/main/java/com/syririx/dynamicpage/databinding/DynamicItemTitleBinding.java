/*
 * Holds typed references to the eight id views of the dynamic_item_title layout: the ll_left
 * container, the iv_left image, three TextViews and three plain Views. Static inflate overloads
 * call ViewDataBinding.inflateInternal and bind overloads call ViewDataBinding.bind, both with
 * R.layout.dynamic_item_title, so callers receive the concrete subclass. The forms without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

/**
 * Typed references to the views of the dynamic_item_title layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleContent;

  @NonNull
  public final View vwLeft;

  @NonNull
  public final View vwRight;

  @NonNull
  public final View vwTop;

  /**
   * Parameters are in field-name order, not slot order, so the subclass must map each slot to the
   * right position. For example, slot 4 goes to ivLeft first and slot 1 goes to vwTop last.
   */
  public DynamicItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLeft,
      LinearLayout llLeft,
      TextView tvRight,
      TextView tvTitle,
      TextView tvTitleContent,
      View vwLeft,
      View vwRight,
      View vwTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeft = ivLeft;
    this.llLeft = llLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleContent = tvTitleContent;
    this.vwLeft = vwLeft;
    this.vwRight = vwRight;
    this.vwTop = vwTop;
  }

  @NonNull
  public static DynamicItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, and attachToRoot decides whether the inflated root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemTitleBinding>inflateInternal(inflater, R.layout.dynamic_item_title, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemTitleBinding>inflateInternal(inflater, R.layout.dynamic_item_title, null, false, component);
  }

  public static DynamicItemTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dynamic_item_title layout, since the result is cast to this
    // type.
    return (DynamicItemTitleBinding)bind(component, view, R.layout.dynamic_item_title);
  }
}
