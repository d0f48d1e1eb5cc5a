/*
 * Binds the outer login screen: a submit text view, a logo view and two view stubs holding the
 * login form and the reset-password form. The constructor maps the views, links both stubs to this
 * binding and requests a full rebind. executeBindings then attaches the single click callback to
 * the submit view and rebinds whichever stub is inflated. A submit tap runs
 * _internalCallbackOnClick, which picks a branch by which form is visible, validates the view
 * model's fields in order and calls login or resetPassword.
 */
package com.syririx.login.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.velnolix.basekt.ext.showToast
import com.syririx.login.activity.LoginActivity
import com.syririx.login.bean.UserDto
import com.syririx.login.generated.callback.OnClickListener
import com.syririx.login.viewmodel.LoginViewModel
import com.syririx.tongguan.R
import java.util.regex.Pattern

class LoginActivityLoginBindingImpl : LoginActivityLoginBinding, OnClickListener.Listener {
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to bit 4; setClick adds bit 1.
     */
    private var mDirtyFlags: Long = -1

    private val mboundView0: LinearLayout
    /**
     * Built with id 1; because it is the only callback, _internalCallbackOnClick ignores the
     * source id.
     */
    private val mCallback7: View.OnClickListener?

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        var viewModel: LoginViewModel
        // With no click proxy set, a tap does nothing. Each check stops at the first failure with
        // a toast, so one tap shows at most one message.
        val clickProxy = mClick
        if (clickProxy != null) {
            // The login form is shown: validate and log in; otherwise the reset form is shown
            if (LoginActivity.getLoginCenterBinding(clickProxy.activity).root.visibility == View.VISIBLE) {
                if (clickProxy.activity.mViewModel.phone.get().isEmpty()) {
                    showToast(R.string.login_phone_not_null)
                    return
                }
                // Accepts exactly 11 digits starting with 1: 13912345678 passes, while the
                // 10-digit 1391234567 and 23912345678 fail.
                if (!Pattern.compile("^1\\d{10}$").matcher(clickProxy.activity.mViewModel.phone.get()).matches()) {
                    showToast(R.string.login_not_phone)
                    return
                }
                if (clickProxy.activity.mViewModel.password.get().isEmpty()) {
                    showToast(R.string.login_password_not_null)
                    return
                }
                // Length must be 6 to 32 inclusive: 5 or 33 characters are rejected, while 6 and
                // 32 pass.
                if (clickProxy.activity.mViewModel.password.get().length < 6 || clickProxy.activity.mViewModel.password.get().length > 32) {
                    showToast(R.string.login_password_length)
                    return
                }
                if (!LoginActivity.getLoginCenterBinding(clickProxy.activity).cbAgreement.isChecked) {
                    showToast(R.string.login_agreement)
                    return
                }
                viewModel = clickProxy.activity.mViewModel
                viewModel.login(
                    UserDto(
                        viewModel.phone.get(),
                        viewModel.password.get()
                    )
                )
                return
            }
            // Reset branch, reached once the center form's reset link has hidden the login form.
            // It runs the same phone checks and adds a required verification code before the
            // password checks.
            if (clickProxy.activity.mViewModel.phone.get().isEmpty()) {
                showToast(R.string.login_phone_not_null)
                return
            }
            viewModel = clickProxy.activity.mViewModel
            if (!Pattern.compile("^1\\d{10}$").matcher(viewModel.phone.get()).matches()) {
                showToast(R.string.login_not_phone)
                return
            }
            viewModel = clickProxy.activity.mViewModel
            if (viewModel.verifyCode.get().isEmpty()) {
                showToast(R.string.login_code_not_null)
                return
            }
            viewModel = clickProxy.activity.mViewModel
            if (viewModel.password.get().isEmpty()) {
                showToast(R.string.login_password_not_null)
                return
            }
            viewModel = clickProxy.activity.mViewModel
            if (viewModel.password.get().length < 6 || clickProxy.activity.mViewModel.password.get().length > 32) {
                showToast(R.string.login_password_length)
                return
            }
            viewModel = clickProxy.activity.mViewModel
            viewModel.resetPassword(
                viewModel.phone.get(),
                clickProxy.activity.mViewModel.verifyCode.get(),
                clickProxy.activity.mViewModel.password.get()
            )
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(
        bindingComponent,
        root,
        0,
        bindings[1] as TextView,
        ViewStubProxy(bindings[3] as ViewStub),
        ViewStubProxy(bindings[4] as ViewStub),
        bindings[2] as View
    ) {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        tvSubmit.tag = null
        // A binding inflated from either stub is linked to this one, so executeBindings below can
        // rebind it.
        vsLogin.setContainingBinding(this)
        vsReset.setContainingBinding(this)
        setRootTag(root)
        mCallback7 = OnClickListener(this, 1)
        // Sets bit 4, so the first executeBindings attaches the submit listener.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            // Any other variable id returns false, telling the caller it was not consumed.
            1 -> setClick(variable as LoginActivity.LoginClickProxy?)
            2 -> setViewModel(variable as LoginViewModel?)
            else -> return false
        }
        return true
    }

    override fun setClick(click: LoginActivity.LoginClickProxy?) {
        mClick = click
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }

        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LoginViewModel?) {
        // Only stores the reference; unlike setClick, it sets no dirty bit and requests no rebind.
        mViewModel = viewModel
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change made during binding sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // Bit 4 is set by invalidateAll(): attach the click listener
        if (dirtyFlags and 4L != 0L) {
            tvSubmit.setOnClickListener(mCallback7)
        }
        // A stub that is not yet inflated has no binding and is skipped.
        if (vsLogin.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsLogin.getBinding())
        }
        if (vsReset.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(vsReset.getBinding())
        }
    }
    companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmStatic
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vw_logo, 2)
            sViewsWithIds.put(R.id.vs_login, 3)
            sViewsWithIds.put(R.id.vs_reset, 4)
        }
    }
}
