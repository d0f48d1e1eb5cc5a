/*
 * Keeps typed references to the image, name and flag views of the dynamic_item_course layout and
 * provides static ways to obtain them. Inflate overloads route to ViewDataBinding.inflateInternal
 * and bind overloads route to ViewDataBinding.bind, both keyed on R.layout.dynamic_item_course, so
 * callers get the concrete subclass the library builds. The forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed references to the views of the dynamic_item_course layout, filled once by the concrete subclass.
 */
public abstract class DynamicItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow field order, not the layout's slot order, so the subclass must pass tvFlag
   * before tvName even though tv_name has the lower slot.
   */
  public DynamicItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      TextView tvFlag,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvFlag = tvFlag;
    this.tvName = tvName;
  }

  @NonNull
  public static DynamicItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_course, root, attachToRoot, component);
  }

  @NonNull
  public static DynamicItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_course, null, false, component);
  }

  public static DynamicItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a dynamic_item_course layout, since the returned binding is
    // cast to this type.
    return (DynamicItemCourseBinding)bind(component, view, R.layout.dynamic_item_course);
  }
}
