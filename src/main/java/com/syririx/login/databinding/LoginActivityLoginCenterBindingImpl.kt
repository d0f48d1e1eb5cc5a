/*
 * Binds the login form, where phone and password edit texts stay in two-way sync with the view
 * model's string fields. It also wires a password-visibility toggle, an agreement row and a reset
 * link. Edits flow out through the two inverse listeners into the fields, and field changes flow
 * back through updateRegistration, onFieldChange and dirty bits into executeBindings, which
 * rewrites only the affected text. Three click callbacks share _internalCallbackOnClick,
 * dispatched by source id; the reset link hides this form and so switches the outer submit handler
 * to its reset branch.
 */
package com.syririx.login.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.velnolix.basekt.core.databinding.StringObservableField
import com.velnolix.basekt.ext.setVisible
import com.velnolix.basekt.ext.setGone
import com.syririx.login.activity.LoginActivity
import com.syririx.login.generated.callback.OnClickListener
import com.syririx.login.viewmodel.LoginViewModel
import com.syririx.tongguan.R

class LoginActivityLoginCenterBindingImpl : LoginActivityLoginCenterBinding, OnClickListener.Listener {
    /**
     * Bits: 1 phone field, 2 password field, 4 click proxy, 8 view model, 16 full invalidate. All
     * bits stay set until the constructor's invalidateAll replaces them with 16.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Runs on each edit of the password box and copies its text into the view model's password
     * field; with no view model set, the edit is not stored.
     */
    private val tvPasswordandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
            override fun onChange() {
                val tvPasswordString: String = TextViewBindingAdapter.getTextString(tvPassword)
                val viewModel: LoginViewModel? = mViewModel
                if (viewModel != null) {
                    val viewModelPassword: StringObservableField? = viewModel.password

                    viewModelPassword?.set(tvPasswordString)
                }
            }
        }

    /**
     * Same as the password listener, but for the phone box and the phone field.
     */
    private val tvPhoneandroidTextAttrChanged: InverseBindingListener = object : InverseBindingListener {
            override fun onChange() {
                val tvPhoneString: String = TextViewBindingAdapter.getTextString(tvPhone)
                val viewModel: LoginViewModel? = mViewModel
                if (viewModel != null) {
                    val viewModelPhone: StringObservableField? = viewModel.phone

                    viewModelPhone?.set(tvPhoneString)
                }
            }
        }

    private val mboundView0: ConstraintLayout
    private val mCallback2: View.OnClickListener?
    private val mCallback3: View.OnClickListener?
    private val mCallback1: View.OnClickListener?

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // Ids match the constructor's callbacks: 1 toggles password visibility, 2 flips the
        // agreement box and 3 opens the reset form. Other ids, or a null click proxy, do nothing.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    return
                }
                val click: LoginActivity.LoginClickProxy? = mClick
                if (click != null) {
                    // The outer submit handler tests whether this form's root is visible, so
                    // swapping visibility here sends its next tap down the reset path.
                    LoginActivity.getResetPasswordBinding(click.activity).root.setVisible()
                    LoginActivity.getLoginCenterBinding(click.activity).root.setGone()
                    // The password field is emptied, so the reset form starts without the password
                    // typed for login.
                    click.activity.mViewModel.password.set("")
                    click.activity.mDataBind.tvSubmit.setText(R.string.login_reset_password)
                }
                return
            }
            val click: LoginActivity.LoginClickProxy? = mClick
            if (click != null) {
                // A tap anywhere on the agreement row inverts the checkbox, so the row and the box
                // act as one control.
                LoginActivity.getLoginCenterBinding(click.activity).cbAgreement.setChecked(
                    LoginActivity.getLoginCenterBinding(
                        click.activity
                    ).cbAgreement.isChecked().not()
                )
            }
            return
        }
        val clickProxy: LoginActivity.LoginClickProxy? = mClick
        if (clickProxy != null) {
            clickProxy.togglePasswordField(0)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any>) : super(
        bindingComponent,
        root,
        2,
        bindings[10] as CheckBox,
        bindings[9] as View,
        bindings[7] as View,
        bindings[4] as LinearLayout,
        bindings[3] as View,
        bindings[11] as TextView,
        bindings[2] as EditText,
        bindings[1] as EditText,
        bindings[5] as TextView,
        bindings[8] as View,
        bindings[6] as View
    ) {
        llAgreement.setTag(null)
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.setTag(null)
        showPassword.setTag(null)
        tvPassword.setTag(null)
        tvPhone.setTag(null)
        tvReset.setTag(null)
        setRootTag(root)
        mCallback2 = OnClickListener(this, 2)
        mCallback3 = OnClickListener(this, 3)
        mCallback1 = OnClickListener(this, 1)
        // Sets bit 16 alone, which falls inside every mask, so the first pass attaches the
        // listeners and reads both fields.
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
            mDirtyFlags = 16
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            1 -> setClick(variable as LoginActivity.LoginClickProxy?)
            2 -> setViewModel(variable as LoginViewModel?)
            else -> return false
        }
        return true
    }

    override fun setClick(click: LoginActivity.LoginClickProxy?) {
        this.mClick = click
        synchronized(this) {
            // None of the masks in executeBindings includes bit 4; the proxy is only read when a
            // tap arrives.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    override fun setViewModel(viewModel: LoginViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Bit 8 lies in both field masks, so a new model re-registers both fields and rewrites
            // both boxes.
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Any local id other than 0 or 1 is ignored and returns false.
            0 -> return onChangeViewModelPhone(`object` as StringObservableField?, fieldId)
            1 -> return onChangeViewModelPassword(`object` as StringObservableField?, fieldId)
        }
        return false
    }

    private fun onChangeViewModelPhone(viewModelPhone: StringObservableField?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-object notification, marks bit 1; returning true asks the
        // binding to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelPassword(viewModelPassword: StringObservableField?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        var viewModelPhoneGet: String? = null
        var viewModelPasswordGet: String? = null
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: LoginViewModel? = mViewModel
        // Bit 1: phone changed, bit 2: password changed, bit 8: view model replaced
        if (dirtyFlags and 0x1bL != 0L) {
            // 0x19 is bits 16, 8 and 1, and 0x1a is bits 16, 8 and 2. A password edit therefore
            // sets only bit 2, so the phone is neither re-read nor rewritten.
            if (dirtyFlags and 0x19L != 0L) {
                val viewModelPhone: StringObservableField? = viewModel?.phone
                // Moves the observer onto the current model's field, or drops it when the model is
                // null, so later changes arrive in onFieldChange with local id 0.
                updateRegistration(0, viewModelPhone)
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get()
                }
            }
            if (dirtyFlags and 0x1aL != 0L) {
                val viewModelPassword: StringObservableField? = viewModel?.password
                updateRegistration(1, viewModelPassword)
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get()
                }
            }
        }
        // Listeners and text watchers are attached only on a full invalidate.
        if (dirtyFlags and 0x10L != 0L) {
            llAgreement.setOnClickListener(mCallback2)
            showPassword.setOnClickListener(mCallback1)
            TextViewBindingAdapter.setTextWatcher(
                tvPassword,
                null,
                null,
                null,
                tvPasswordandroidTextAttrChanged
            )
            TextViewBindingAdapter.setTextWatcher(
                tvPhone,
                null,
                null,
                null,
                tvPhoneandroidTextAttrChanged
            )
            tvReset.setOnClickListener(mCallback3)
        }
        if (dirtyFlags and 0x1aL != 0L) {
            // setText leaves the view alone when the text is unchanged, so an edit echoed back
            // through the inverse listener does not rewrite the box.
            TextViewBindingAdapter.setText(tvPassword, viewModelPasswordGet)
        }
        if (dirtyFlags and 0x19L != 0L) {
            TextViewBindingAdapter.setText(tvPhone, viewModelPhoneGet)
        }
    }
companion object {
        @JvmStatic
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        @JvmStatic
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // Ids map to slots 6 to 11, matching the casts in the private constructor.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.vw_phone, 6)
            sViewsWithIds.put(R.id.line_phone, 7)
            sViewsWithIds.put(R.id.vw_password, 8)
            sViewsWithIds.put(R.id.line_password, 9)
            sViewsWithIds.put(R.id.cb_agreement, 10)
            sViewsWithIds.put(R.id.tv_agreement, 11)
        }
    }
}
