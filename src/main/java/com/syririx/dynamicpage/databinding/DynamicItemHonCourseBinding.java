/*
 * Wraps the dynamic_item_hon_course layout, exposing an ImageView, a RecyclerView, a TextView and
 * a LinearLayout as final fields. Factory methods either inflate the layout through
 * inflateInternal or attach to an already inflated view with bind. Overloads without a component
 * delegate with DataBindingUtil.getDefaultComponent(). Nothing here sets an adapter or layout
 * manager on recycleCourse, so callers must configure the list themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syririx.tongguan.R;

public abstract class DynamicItemHonCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemHomeMore;

  @NonNull
  public final RecyclerView recycleCourse;

  @NonNull
  public final TextView tvType;

  /**
   * Despite its prefix, tvTypeLly is a LinearLayout, not a TextView.
   */
  @NonNull
  public final LinearLayout tvTypeLly;

  /**
   * The parameter order here (ivItemHomeMore, recycleCourse, tvType, tvTypeLly) is what the
   * subclass must follow when passing mapped views.
   */
  public DynamicItemHonCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivItemHomeMore, RecyclerView recycleCourse, TextView tvType,
      LinearLayout tvTypeLly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemHomeMore = ivItemHomeMore;
    this.recycleCourse = recycleCourse;
    this.tvType = tvType;
    this.tvTypeLly = tvTypeLly;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static DynamicItemHonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemHonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemHonCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_hon_course, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, passing null and false to inflateInternal.
   */
  @NonNull
  public static DynamicItemHonCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemHonCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemHonCourseBinding>inflateInternal(inflater, R.layout.dynamic_item_hon_course, null, false, component);
  }

  /**
   * Works only for a view inflated from dynamic_item_hon_course; the overload below casts the
   * found binding to this type.
   */
  public static DynamicItemHonCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemHonCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemHonCourseBinding)bind(component, view, R.layout.dynamic_item_hon_course);
  }
}
