/*
 * Gives typed handles to the login_activity_login_center views: phone and password inputs,
 * agreement checkbox and text, reset link, and the surrounding lines and frames. It also holds the
 * view model and click proxy that the layout binds to. Both inflate paths and both bind paths pass
 * the fixed layout id login_activity_login_center to ViewDataBinding, with DataBindingUtil's
 * default component unless one is supplied. The setters are left abstract, and the getters only
 * return the stored fields.
 */
package com.syririx.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syririx.login.activity.LoginActivity;
import com.syririx.login.viewmodel.LoginViewModel;
import com.syririx.tongguan.R;

public abstract class LoginActivityLoginCenterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View linePassword;

  @NonNull
  public final View linePhone;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final View showPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final View vwPassword;

  @NonNull
  public final View vwPhone;

  /**
   * Assigning this public field directly bypasses setViewModel, along with whatever marking and
   * rebinding the concrete class does there.
   */
  @Bindable
  public LoginViewModel mViewModel;

  @Bindable
  public LoginActivity.LoginClickProxy mClick;

  /**
   * The subclass's super call must pass its arguments in exactly this order. Several parameters
   * are plain View, so swapping two of them would still compile but would silently mix up the
   * handles.
   */
  public LoginActivityLoginCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, View linePassword, View linePhone,
      LinearLayout llAgreement, View showPassword, TextView tvAgreement, EditText tvPassword,
      EditText tvPhone, TextView tvReset, View vwPassword, View vwPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.linePassword = linePassword;
    this.linePhone = linePhone;
    this.llAgreement = llAgreement;
    this.showPassword = showPassword;
    this.tvAgreement = tvAgreement;
    this.tvPassword = tvPassword;
    this.tvPhone = tvPhone;
    this.tvReset = tvReset;
    this.vwPassword = vwPassword;
    this.vwPhone = vwPhone;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Accepts null, which getClick can then return, so callers of getClick must check for null.
   */
  public abstract void setClick(@Nullable LoginActivity.LoginClickProxy click);

  @Nullable
  public LoginActivity.LoginClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static LoginActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityLoginCenterBinding>inflateInternal(inflater, R.layout.login_activity_login_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityLoginCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityLoginCenterBinding>inflateInternal(inflater, R.layout.login_activity_login_center, null, false, component);
  }

  public static LoginActivityLoginCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLoginCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityLoginCenterBinding)bind(component, view, R.layout.login_activity_login_center);
  }
}
