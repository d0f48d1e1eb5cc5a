/*
 * Declares the typed handle for the downloaded item layout, whose root is a LeftSlideView holding
 * an icon and text views for name, nub, price and old price. The root itself is exposed as lsRoot
 * alongside the children. Static inflate and bind methods create the binding from a LayoutInflater
 * or an existing view. They all pass the live_item_downloaded layout id to ViewDataBinding and
 * fall back to DataBindingUtil's default component when none is given.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.common.view.leftslide.LeftSlideView;
import com.syririx.tongguan.R;

/**
 * Binding for the live_item_downloaded layout. The layout declares no variables.
 */
public abstract class LiveItemDownloadedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LeftSlideView lsRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNub;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * lsRoot is the same view as _root, because the subclass passes its bindings slot 0 for lsRoot
   * and that slot holds the root.
   */
  public LiveItemDownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LeftSlideView lsRoot, TextView tvName, TextView tvNub, TextView tvOldPrice, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.lsRoot = lsRoot;
    this.tvName = tvName;
    this.tvNub = tvNub;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static LiveItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveItemDownloadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add lsRoot to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemDownloadedBinding>inflateInternal(inflater, R.layout.live_item_downloaded, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveItemDownloadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemDownloadedBinding>inflateInternal(inflater, R.layout.live_item_downloaded, null, false, component);
  }

  public static LiveItemDownloadedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemDownloadedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from live_item_downloaded.
    return (LiveItemDownloadedBinding)bind(component, view, R.layout.live_item_downloaded);
  }
}
