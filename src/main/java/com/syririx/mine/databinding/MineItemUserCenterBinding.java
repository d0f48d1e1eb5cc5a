/*
 * Gives typed access to one user-centre button, an icon and its title. A button view can be made
 * by inflating or by binding one that is already inflated. The overloads converge on
 * ViewDataBinding.inflateInternal or bind with R.layout.mine_item_user_center, and
 * DataBindingUtil's default component is filled in when none is given. For that layout id the
 * runtime builds MineItemUserCenterBindingImpl, which assigns both final fields.
 */
package com.syririx.mine.databinding;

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
 * Binding for the mine_item_user_center layout. It exposes one user-centre button: its icon and
 * title, and the layout declares no variables.
 */
public abstract class MineItemUserCenterBinding extends ViewDataBinding {
  /**
   * Fixed at construction from the mapped layout.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView vwIcon;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  public MineItemUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, ImageView vwIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.vwIcon = vwIcon;
  }

  /**
   * attachToRoot false with a parent gives the item its container's layout parameters without
   * adding it there.
   */
  @NonNull
  public static MineItemUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Creates a detached item whose root has no parent-derived layout parameters.
   */
  @NonNull
  public static MineItemUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The point where the layout resource is named for every inflating overload.
   */
  @Deprecated
  @NonNull
  public static MineItemUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineItemUserCenterBinding>inflateInternal(inflater, R.layout.mine_item_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineItemUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineItemUserCenterBinding>inflateInternal(inflater, R.layout.mine_item_user_center, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; nothing new is created.
   */
  public static MineItemUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineItemUserCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // mine_item_user_center.
    return (MineItemUserCenterBinding)bind(component, view, R.layout.mine_item_user_center);
  }
}
