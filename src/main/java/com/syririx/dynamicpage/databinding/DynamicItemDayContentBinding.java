/*
 * Holds ready references to the nine views of the dynamic_item_day_content layout, including the
 * root ConstraintLayout clItem, so callers read fields such as avImg or tvName instead of looking
 * views up. An instance comes either from inflating that layout through
 * ViewDataBinding.inflateInternal or from bind on a view already inflated from it. Every overload
 * without a component parameter fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * matching overload that takes one.
 */
package com.syririx.dynamicpage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.common.view.AvatarView;
import com.syririx.tongguan.R;

public abstract class DynamicItemDayContentBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avImg;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvLeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final View vwLine;

  /**
   * Stores each view exactly as passed; the subclass decides which mapped slot feeds which field,
   * and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public DynamicItemDayContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avImg, ConstraintLayout clItem, TextView tvAdd, TextView tvDetail, TextView tvEnd,
      TextView tvLeader, TextView tvName, TextView tvStart, View vwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avImg = avImg;
    this.clItem = clItem;
    this.tvAdd = tvAdd;
    this.tvDetail = tvDetail;
    this.tvEnd = tvEnd;
    this.tvLeader = tvLeader;
    this.tvName = tvName;
    this.tvStart = tvStart;
    this.vwLine = vwLine;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view itself.
   */
  @NonNull
  public static DynamicItemDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DynamicItemDayContentBinding>inflateInternal(inflater, R.layout.dynamic_item_day_content, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view gets no parent-derived
   * layout parameters until someone adds it to a container.
   */
  @NonNull
  public static DynamicItemDayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DynamicItemDayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DynamicItemDayContentBinding>inflateInternal(inflater, R.layout.dynamic_item_day_content, null, false, component);
  }

  /**
   * Expects a view inflated from dynamic_item_day_content; the overload below casts whatever
   * binding is found for that layout to this type.
   */
  public static DynamicItemDayContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DynamicItemDayContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DynamicItemDayContentBinding)bind(component, view, R.layout.dynamic_item_day_content);
  }
}
