/*
 * Declares the view handles and bindable variables for the login_activity_login layout, plus
 * static factories that inflate the layout or attach to an existing view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind,
 * each with that one fixed layout id, so the library picks the concrete binding for the layout.
 * The shorter overloads only add DataBindingUtil's default component. Callers then hand over the
 * view model and click proxy through the abstract setters.
 */
package com.syririx.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.syririx.login.activity.LoginActivity;
import com.syririx.login.viewmodel.LoginViewModel;
import com.syririx.tongguan.R;

public abstract class LoginActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSubmit;

  /**
   * A ViewStubProxy rather than a plain view: the stub's content exists only after the stub is
   * inflated, so code must check for it or inflate it before reaching inside.
   */
  @NonNull
  public final ViewStubProxy vsLogin;

  @NonNull
  public final ViewStubProxy vsReset;

  @NonNull
  public final View vwLogo;

  /**
   * getViewModel reads this field. Write it through setViewModel, because assigning this public
   * field directly runs none of the setter's work.
   */
  @Bindable
  public LoginViewModel mViewModel;

  @Bindable
  public LoginActivity.LoginClickProxy mClick;

  public LoginActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSubmit, ViewStubProxy vsLogin, ViewStubProxy vsReset, View vwLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubmit = tvSubmit;
    this.vsLogin = vsLogin;
    this.vsReset = vsReset;
    this.vwLogo = vwLogo;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable LoginActivity.LoginClickProxy click);

  @Nullable
  public LoginActivity.LoginClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root carries no parent layout params
    // until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityLoginBinding>inflateInternal(inflater, R.layout.login_activity_login, null, false, component);
  }

  public static LoginActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityLoginBinding)bind(component, view, R.layout.login_activity_login);
  }
}
