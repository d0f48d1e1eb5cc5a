/*
 * Provides typed, final references to the image and title views of the dynamic_item_ver_image_text
 * layout, together with static factories. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads go through ViewDataBinding.bind, both keyed
 * on R.layout.dynamic_item_ver_image_text, so the returned object is the concrete subclass.
 * Overloads lacking a component take DataBindingUtil.getDefaultComponent().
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
 * Typed references to the views of the dynamic_item_ver_image_text layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemVerImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives image from slot 1 and tvTitle from slot 2 of the subclass's mapped views, and each is
   * assigned exactly once.
   */
  public DynamicItemVerImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DynamicItemVerImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemVerImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemVerImageTextBinding>inflateInternal(inflater, R.layout.dynamic_item_ver_image_text, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemVerImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemVerImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false, so the root is
    // returned detached.
    return ViewDataBinding.<DynamicItemVerImageTextBinding>inflateInternal(inflater, R.layout.dynamic_item_ver_image_text, null, false, component);
  }

  public static DynamicItemVerImageTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemVerImageTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout, since the binding the library returns is cast to this
    // type.
    return (DynamicItemVerImageTextBinding)bind(component, view, R.layout.dynamic_item_ver_image_text);
  }
}
