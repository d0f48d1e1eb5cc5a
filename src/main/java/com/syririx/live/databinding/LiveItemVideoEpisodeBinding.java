package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

/**
 * Binding for the live_item_video_episode layout. The layout declares no variables.
 */
public abstract class LiveItemVideoEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlayer;

  public LiveItemVideoEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDownloaded, TextView tvName, TextView tvPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDownloaded = tvDownloaded;
    this.tvName = tvName;
    this.tvPlayer = tvPlayer;
  }

  @NonNull
  public static LiveItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemVideoEpisodeBinding>inflateInternal(inflater, R.layout.live_item_video_episode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveItemVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemVideoEpisodeBinding>inflateInternal(inflater, R.layout.live_item_video_episode, null, false, component);
  }

  public static LiveItemVideoEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemVideoEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveItemVideoEpisodeBinding)bind(component, view, R.layout.live_item_video_episode);
  }
}
