/*
 * Gives typed access to the live_activity_video_play layout through its JzvdStd view, videoView.
 * The static inflate overloads create the layout, and bind wraps a root view that is already
 * inflated. The short overloads add DataBindingUtil's default component, or a null parent with
 * attachToRoot false, and defer to the longer ones, which call into ViewDataBinding with the
 * layout id. A concrete subclass supplies videoView through the constructor.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.syririx.tongguan.R;

public abstract class LiveActivityVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStd videoView;

  /**
   * videoView is fixed here for the life of the binding; _localFieldCount passes through to
   * ViewDataBinding.
   */
  public LiveActivityVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, JzvdStd videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static LiveActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.live_activity_video_play under the given parent, if any,
    // and returns the binding for it.
    return ViewDataBinding.<LiveActivityVideoPlayBinding>inflateInternal(inflater, R.layout.live_activity_video_play, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveActivityVideoPlayBinding>inflateInternal(inflater, R.layout.live_activity_video_play, null, false, component);
  }

  public static LiveActivityVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so view must be the root of
    // live_activity_video_play.
    return (LiveActivityVideoPlayBinding)bind(component, view, R.layout.live_activity_video_play);
  }
}
