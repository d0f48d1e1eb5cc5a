/*
 * Gives typed access to the live_fragment_download layout through the CustomLinearLayout clRoot
 * and two PullToRefreshRecyclerView lists, rvDownloaded and rvDownloading. It declares no bindable
 * variables. Static inflate overloads create the layout, and bind attaches to a root view that is
 * already inflated. The shorter overloads supply DataBindingUtil's default component or a null
 * parent and defer to the longer ones, which call into ViewDataBinding with the layout id.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnolix.basekt.widget.PullToRefreshRecyclerView;
import com.velnolix.common.view.leftslide.CustomLinearLayout;
import com.syririx.tongguan.R;

public abstract class LiveFragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final CustomLinearLayout clRoot;

  @NonNull
  public final PullToRefreshRecyclerView rvDownloaded;

  @NonNull
  public final PullToRefreshRecyclerView rvDownloading;

  /**
   * Views are stored in argument order, and a subclass must pass them in that order; rvDownloaded
   * and rvDownloading share a type, so swapping them would still compile.
   */
  public LiveFragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLinearLayout clRoot, PullToRefreshRecyclerView rvDownloaded,
      PullToRefreshRecyclerView rvDownloading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvDownloaded = rvDownloaded;
    this.rvDownloading = rvDownloading;
  }

  @NonNull
  public static LiveFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.live_fragment_download under the given parent and returns
    // its binding.
    return ViewDataBinding.<LiveFragmentDownloadBinding>inflateInternal(inflater, R.layout.live_fragment_download, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveFragmentDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the returned root view is not added to any hierarchy.
    return ViewDataBinding.<LiveFragmentDownloadBinding>inflateInternal(inflater, R.layout.live_fragment_download, null, false, component);
  }

  public static LiveFragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveFragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding from ViewDataBinding.bind is cast to this type, so view must be the root of
    // live_fragment_download.
    return (LiveFragmentDownloadBinding)bind(component, view, R.layout.live_fragment_download);
  }
}
