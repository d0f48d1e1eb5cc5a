/*
 * Login screen at its route path. The login form is inflated from a ViewStub during initView, and
 * the reset-password form is inflated only when something first reads it. Both forms and the main
 * layout share one LoginViewModel and use LoginClickProxy handlers. HomeViewModel start data
 * decides whether a tappable privacy line is shown. Each login result saves the token and user
 * when one is present, then navigates to the dynamic home page and finishes. A 60-second countdown
 * drives the reset form's send-code button and is cancelled in onDestroy.
 */
package com.syririx.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.velnolix.basekt.base.BaseApplication
import com.velnolix.basekt.base.getBaseApplication
import com.velnolix.basekt.ext.getResColor
import com.velnolix.basekt.ext.getResString
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.util.SpUtils
import com.velnolix.common.activity.BaseActivity
import com.velnolix.common.bean.StartDto
import com.velnolix.common.bean.UserInfo
import com.velnolix.common.manager.LoginManager
import com.velnolix.common.manager.RouteManager
import com.velnolix.common.viewmodel.HomeViewModel
import com.syririx.login.databinding.LoginActivityLoginBinding
import com.syririx.login.databinding.LoginActivityLoginCenterBinding
import com.syririx.login.databinding.LoginActivityResetPasswordBinding
import com.syririx.login.viewmodel.LoginViewModel
import com.syririx.tongguan.R

@Route(path = "/login/activity/LoginActivity")
class LoginActivity : BaseActivity<LoginViewModel, LoginActivityLoginBinding>() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var homeModel: HomeViewModel

    //登录布局申明
    private val loginFormBinding by lazy {
        // A ViewStub can be inflated only once, so lazy caches the resulting binding and later
        // reads reuse it.
        val viewStub = mDataBind.vsLogin.viewStub!!
        val view = viewStub.inflate()!!
        // Recovers the binding that data binding created for the inflated view; the cast below
        // requires the stub's layout to be the login-center layout.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view)!!
        return@lazy (binding as LoginActivityLoginCenterBinding).apply {
            // Points at the same LoginViewModel instance as the main layout and the reset form.
            viewModel = this@LoginActivity.mViewModel
            click = LoginClickProxy()
        }
    }

    //重置密码布局申明
    private val resetFormBinding by lazy {
        // Built the same way as the login form, but first read here only by a countdown tick or by
        // togglePasswordField with a nonzero type.
        val viewStub = mDataBind.vsReset.viewStub!!
        val view = viewStub.inflate()!!
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(view)!!
        return@lazy (binding as LoginActivityResetPasswordBinding).apply {
            viewModel = this@LoginActivity.mViewModel
            click = LoginClickProxy()
        }
    }


    fun getLoginCenterBinding() = loginFormBinding

    fun getResetPasswordBinding() = resetFormBinding

    companion object {
        /**
         * Reading either binding through these accessors also inflates its form if that has not
         * happened yet.
         */
        fun getLoginCenterBinding(activity: LoginActivity) = activity.loginFormBinding

        fun getResetPasswordBinding(activity: LoginActivity) = activity.resetFormBinding
    }

    @JvmField
    val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            resetFormBinding.apply {
                // Integer division shows whole seconds, e.g. 42999 ms shows 42. The button stays
                // disabled until onFinish.
                sendCode.text = "重新获取（${millisUntilFinished / 1000}）"
                sendCode.isEnabled = false
            }
        }

        override fun onFinish() {
            resetFormBinding.apply {
                // Restores the normal label and re-enables sending.
                sendCode.text = getString(R.string.login_get_code)
                sendCode.isEnabled = true
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        //获取ViewModel
        val application = getBaseApplication() as? BaseApplication
            ?: throw NullPointerException("Application没有继承BaseApplication类，暂时无法使用getAppViewModel该方法")
        // Taken from the application's ViewModel provider, not from this activity's own store.
        homeModel = application.getAppViewModelProvider().get(HomeViewModel::class.java)

        // Reading loginFormBinding here inflates the login form at once.
        loginFormBinding.root.setVisible()
        mDataBind.tvSubmit.setText(R.string.login_login)
        mDataBind.viewModel = mViewModel
        mDataBind.click = LoginClickProxy()
        //获取启动参数
        homeModel.startData.observe(this, {
            val agreement = it.agreement
            // A null agreement map, a missing key or an empty value all skip the block.
            val privacy = agreement?.get("privacy")
            if (!privacy.isNullOrEmpty()) {
                val builder = SpannableStringBuilder()
                val agreementValue = getResString(R.string.login_agreement_value)
                builder.append(agreementValue)
                // Both spans cover the whole string, e.g. 0 to 6 for six characters, so a tap
                // anywhere on it opens the privacy URL.
                builder.setSpan(PrivacyClickableSpan(privacy), 0, agreementValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.setSpan(ForegroundColorSpan(getResColor(R.color.text_color_select)), 0, agreementValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the ClickableSpan receives no taps.
                loginFormBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
                loginFormBinding.tvAgreement.text = builder
                loginFormBinding.llAgreement.setVisible()
            }
        })
    }

    override fun onDestroy() {
        // Stops pending ticks from writing to the reset form's views after the activity is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }

    override fun onRequestSuccess() {
        //登录回调
        mViewModel.loginResult.observe(this, {
            //登录成功将Token保存
            if (it != null && it.token.isNotBlank()) {
                // Token, saved user and in-memory user are set only for a non-null result with a
                // non-blank token.
                LoginManager.setToken(it.token)
                SpUtils.put<UserInfo>("user", it)
                LoginManager.setUserInfo(it)
            }
            // Runs even when nothing was saved, so a null result still leaves the login screen.
            RouteManager.navigate("/dynamicpage/activity/DynamicHomeActivity")
            finish()
        })
    }

    /**
     * Inner class, so its methods can reach the activity's lazy form bindings.
     */
    inner class LoginClickProxy {
        @JvmField
        val activity: LoginActivity = this@LoginActivity

        /**
         * Flips one password field between masked and plain text and mirrors the state in v's
         * selected flag: true while visible.
         */
        fun togglePasswordVisibility(editText: EditText, v: View) {
            // Any type other than the visible-password one set below counts as hidden.
            if ((InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) == editText.inputType) {
                // 不可见
                v.isSelected = false
                // The password variation and PasswordTransformationMethod mask the characters.
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                // 可见
                v.isSelected = true
                // HideReturnsTransformationMethod shows the characters as typed.
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
            // Puts the cursor at the end of the text after the switch.
            editText.setSelection(editText.text.toString().length)
        }

        fun togglePasswordField(type: Int) {
            // 0 selects the login form; any other value selects the reset form and inflates it if
            // needed.
            if (type == 0) {
                togglePasswordVisibility(loginFormBinding.tvPassword, loginFormBinding.showPassword)
            } else {
                togglePasswordVisibility(resetFormBinding.tvPassword, resetFormBinding.showPassword)
            }
        }

    }

}
