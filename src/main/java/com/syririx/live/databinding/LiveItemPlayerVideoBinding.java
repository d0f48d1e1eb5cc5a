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
 * Binding for the live_item_player_video layout. The layout declares no variables.
 */
public abstract class LiveItemPlayerVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public LiveItemPlayerVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static LiveItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemPlayerVideoBinding>inflateInternal(inflater, R.layout.live_item_player_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveItemPlayerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemPlayerVideoBinding>inflateInternal(inflater, R.layout.live_item_player_video, null, false, component);
  }

  public static LiveItemPlayerVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemPlayerVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveItemPlayerVideoBinding)bind(component, view, R.layout.live_item_player_video);
  }
}
