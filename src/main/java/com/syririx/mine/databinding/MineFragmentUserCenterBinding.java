/*
 * Gives typed access to the user-centre fragment's layout: title, avatar, name and button list.
 * The same layout can be built by inflating, which suits a fragment's onCreateView, or by binding
 * a view that already exists. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.mine_fragment_user_center. The default component is used when none is passed. The
 * runtime picks MineFragmentUserCenterBindingImpl for that layout id and fills the four final
 * fields from it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.syririx.tongguan.R;

/**
 * Binding for the mine_fragment_user_center layout. It exposes the title, avatar, name and the
 * button list, and the layout declares no variables.
 */
public abstract class MineFragmentUserCenterBinding extends ViewDataBinding {
  /**
   * Final and non-null, like the other view fields; a view is never replaced after construction.
   */
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  public MineFragmentUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader, RecyclerView rvContent, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.rvContent = rvContent;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * For onCreateView, pass the container with attachToRoot false, and return the root yourself so
   * the fragment manager adds it.
   */
  @NonNull
  public static MineFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the tree with no parent, so the root's own layout parameters stay unresolved until it
   * is attached.
   */
  @NonNull
  public static MineFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflating overloads meet here; only this one names the layout resource.
   */
  @Deprecated
  @NonNull
  public static MineFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentUserCenterBinding>inflateInternal(inflater, R.layout.mine_fragment_user_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineFragmentUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MineFragmentUserCenterBinding>inflateInternal(inflater, R.layout.mine_fragment_user_center, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from the same layout; it does not inflate anything.
   */
  public static MineFragmentUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentUserCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a view inflated from
    // mine_fragment_user_center.
    return (MineFragmentUserCenterBinding)bind(component, view, R.layout.mine_fragment_user_center);
  }
}
