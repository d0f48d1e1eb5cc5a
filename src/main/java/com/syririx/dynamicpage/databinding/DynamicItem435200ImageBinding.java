/*
 * Gives typed access to the single image view of a layout. The inflate methods create the views
 * and the binding in one step, and bind wraps an existing root. The concrete class sets image once
 * in its constructor. Calls without a component fetch DataBindingUtil's default, so every path
 * ends in the same ViewDataBinding call.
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
 * Typed references to the views of the dynamic_item_435_200_image layout, filled once by the concrete subclass.
 */
public abstract class DynamicItem435200ImageBinding extends ViewDataBinding {
  /**
   * Set once, in the constructor, from slot 1, which is the view with id image.
   */
  @NonNull
  public final ImageView image;

  /**
   * The concrete class passes 0 for _localFieldCount, so no observable field is watched.
   */
  public DynamicItem435200ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static DynamicItem435200ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItem435200ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root, which must then be non-null.
    return ViewDataBinding.<DynamicItem435200ImageBinding>inflateInternal(inflater, R.layout.dynamic_item_435_200_image, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItem435200ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItem435200ImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<DynamicItem435200ImageBinding>inflateInternal(inflater, R.layout.dynamic_item_435_200_image, null, false, component);
  }

  public static DynamicItem435200ImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItem435200ImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout, and casts the generic result to this type.
    return (DynamicItem435200ImageBinding)bind(component, view, R.layout.dynamic_item_435_200_image);
  }
}
