/*
 * Declares the typed handle for the classify item layout, exposing its text view and left view as
 * final fields. Its static entry points either inflate the layout or attach to a view that is
 * already inflated. Every overload ends in ViewDataBinding with the live_item_classify layout id,
 * and those without a component argument pass DataBindingUtil's default component.
 */
package com.syririx.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

/**
 * Binding for the live_item_classify layout. The layout declares no variables.
 */
public abstract class LiveItemClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View vwLeft;

  /**
   * The subclass constructor casts the views out of its bindings array and passes them here, while
   * _localFieldCount goes on to ViewDataBinding.
   */
  public LiveItemClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvValue, View vwLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvValue = tvValue;
    this.vwLeft = vwLeft;
  }

  @NonNull
  public static LiveItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveItemClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveItemClassifyBinding>inflateInternal(inflater, R.layout.live_item_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveItemClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveItemClassifyBinding>inflateInternal(inflater, R.layout.live_item_classify, null, false, component);
  }

  public static LiveItemClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveItemClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from live_item_classify.
    return (LiveItemClassifyBinding)bind(component, view, R.layout.live_item_classify);
  }
}
