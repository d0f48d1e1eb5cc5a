/*
 * Abstract binding for login_activity_reset_password. It holds the phone, code and password
 * inputs, the send-code and reset text views, the show-password toggle, and the layout's lines and
 * frames, along with the shared LoginViewModel and click proxy.
 * LoginActivityResetPasswordBindingImpl fills these handles and implements both setters, marking
 * dirty bits and rebinding the three inputs from the view model's phone, verifyCode and password
 * fields. Every factory resolves through ViewDataBinding with the fixed layout id, using
 * DataBindingUtil's default component unless one is passed in.
 */
package com.syririx.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.login.activity.LoginActivity;
import com.syririx.login.viewmodel.LoginViewModel;
import com.syririx.tongguan.R;

public abstract class LoginActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View lineCode;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePhone;

  /**
   * A click runs the send-code branch of the Impl's callback, which needs a non-empty phone before
   * it starts the countdown.
   */
  @NonNull
  public final TextView sendCode;

  @NonNull
  public final View showPassword;

  @NonNull
  public final EditText tvCode;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvPhone;

  /**
   * A click returns to the login form and clears the view model's password.
   */
  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vwCode;

  @NonNull
  public final View vwPassword;

  @NonNull
  public final View vwPhone;

  @Bindable
  public LoginViewModel mViewModel;

  @Bindable
  public LoginActivity.LoginClickProxy mClick;

  /**
   * The Impl passes views from its mapped bindings array in exactly this order. Swapping two plain
   * View parameters would still compile but would mix up the handles.
   */
  public LoginActivityResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View lineCode, View linePassword, View linePhone, TextView sendCode,
      View showPassword, EditText tvCode, EditText tvPassword, EditText tvPhone, TextView tvReset,
      View vwCode, View vwPassword, View vwPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCode = lineCode;
    this.linePassword = linePassword;
    this.linePhone = linePhone;
    this.sendCode = sendCode;
    this.showPassword = showPassword;
    this.tvCode = tvCode;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvReset = tvReset;
    this.vwCode = vwCode;
    this.vwPassword = vwPassword;
    this.vwPhone = vwPhone;
  }

  /**
   * In LoginActivityResetPasswordBindingImpl this sets dirty bit 0x10, which rebinds all three
   * inputs on the next pass.
   */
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
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityResetPasswordBinding>inflateInternal(inflater, R.layout.login_activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityResetPasswordBinding>inflateInternal(inflater, R.layout.login_activity_reset_password, null, false, component);
  }

  public static LoginActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LoginActivityResetPasswordBinding)bind(component, view, R.layout.login_activity_reset_password);
  }
}
