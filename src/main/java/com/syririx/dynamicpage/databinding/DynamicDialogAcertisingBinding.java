/*
 * Gives typed access to the two image views of a layout. The inflate methods build the views and
 * the binding together, and bind wraps an existing root. The concrete class fills ivAdvert and
 * ivClose once in its constructor. Variants without a component use DataBindingUtil's default, so
 * every path ends in the same ViewDataBinding call.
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
 * Typed references to the views of the dynamic_dialog_acertising layout, filled once by the concrete subclass.
 */
public abstract class DynamicDialogAcertisingBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from the view found for the iv_advert id.
   */
  @NonNull
  public final ImageView ivAdvert;

  /**
   * Set once, in the constructor, from the view found for the iv_close id.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The concrete class passes 0 for _localFieldCount, so no observable field is watched.
   */
  public DynamicDialogAcertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdvert,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdvert = ivAdvert;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DynamicDialogAcertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicDialogAcertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views join root, which must then be non-null.
    return ViewDataBinding.<DynamicDialogAcertisingBinding>inflateInternal(inflater, R.layout.dynamic_dialog_acertising, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicDialogAcertisingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicDialogAcertisingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root to a view tree.
    return ViewDataBinding.<DynamicDialogAcertisingBinding>inflateInternal(inflater, R.layout.dynamic_dialog_acertising, null, false, component);
  }

  public static DynamicDialogAcertisingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicDialogAcertisingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout, and casts the generic result.
    return (DynamicDialogAcertisingBinding)bind(component, view, R.layout.dynamic_dialog_acertising);
  }
}
