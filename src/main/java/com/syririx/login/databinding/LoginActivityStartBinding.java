/*
 * Binds the login_activity_start layout, which exposes one ImageView, tvStart, and declares no
 * bindable variables. The class therefore only supplies that view handle and the factories. Every
 * inflate and bind overload resolves through ViewDataBinding with the fixed layout id, using
 * DataBindingUtil's default component unless one is given.
 */
package com.syririx.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.tongguan.R;

public abstract class LoginActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tvStart;

  /**
   * tvStart must be the ImageView found in the inflated tree; the constructor only stores it.
   */
  public LoginActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStart = tvStart;
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityStartBinding>inflateInternal(inflater, R.layout.login_activity_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityStartBinding>inflateInternal(inflater, R.layout.login_activity_start, null, false, component);
  }

  public static LoginActivityStartBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated login_activity_start layout, because that
    // layout id is fixed here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityStartBinding)bind(component, view, R.layout.login_activity_start);
  }
}
