package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.common.view.leftslide.LeftSlideView;
import com.syririx.tongguan.R;

/**
 * Binding for the live_item_downloading layout. The layout declares no variables.
 */
public abstract class LiveItemDownloadingBinding extends ViewDataBinding {
  @NonNull
  public final LeftSlideView lsRoot;

  @NonNull
  public final ProgressBar pgProgress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVelocity;

  public LiveItemDownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LeftSlideView lsRoot, ProgressBar pgProgress, TextView tvName, TextView tvProgress, TextView tvVelocity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lsRoot = lsRoot;
    this.pgProgress = pgProgress;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvVelocity = tvVelocity;
  }

  @NonNull
  public static LiveItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveItemDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemDownloadingBinding>inflateInternal(inflater, R.layout.live_item_downloading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveItemDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemDownloadingBinding>inflateInternal(inflater, R.layout.live_item_downloading, null, false, component);
  }

  public static LiveItemDownloadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemDownloadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveItemDownloadingBinding)bind(component, view, R.layout.live_item_downloading);
  }
}
