/*
 * Keeps the reset-password form and LoginViewModel in sync in both directions, and turns the
 * form's three clicks into LoginActivity actions. Setters and field-change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits under the
 * lock, re-registers the phone, password and verifyCode fields, and writes only the changed
 * strings into the EditTexts. The three InverseBindingListeners copy typed text back into those
 * fields, which raises their bits in turn. Clicks reach _internalCallbackOnClick keyed by source
 * id and read mClick at click time.
 */
package com.syririx.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velnolix.basekt.core.databinding.StringObservableField;
import com.velnolix.basekt.ext.CommExtKt;
import com.velnolix.basekt.ext.ViewExtKt;
import com.syririx.login.activity.LoginActivity;
import com.syririx.login.generated.callback.OnClickListener;
import com.syririx.login.viewmodel.LoginViewModel;
import com.syririx.tongguan.R;

public class LoginActivityResetPasswordBindingImpl extends LoginActivityResetPasswordBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the six views with no binding expression to slots 7–12 of the array that
     * mapBindings fills. Slot 0 holds the root and slots 1–6 hold the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_phone, 7);
        sViewsWithIds.put(R.id.line_phone, 8);
        sViewsWithIds.put(R.id.vw_code, 9);
        sViewsWithIds.put(R.id.line_code, 10);
        sViewsWithIds.put(R.id.vw_password, 11);
        sViewsWithIds.put(R.id.line_password, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Built once in the constructor and attached only during a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private InverseBindingListener tvCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.verifyCode
            String textString = TextViewBindingAdapter.getTextString(tvCode);
            // Reads mViewModel at the moment of the edit, so a model swapped in later receives
            // later edits. With no model, or a null field, the typed text is dropped.
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringObservableField viewModelVerifyCode = viewModel.verifyCode;
                if (viewModelVerifyCode != null) {
                    // Setting the field fires onChangeViewModelVerifyCode (bit 0x4), so the next
                    // pass writes the same text back. TextViewBindingAdapter.setText returns early
                    // when the text already matches, which stops the round trip from looping.
                    viewModelVerifyCode.set(textString);
                }
            }
        }
    };
    private InverseBindingListener tvPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.password
            String textString = TextViewBindingAdapter.getTextString(tvPassword);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringObservableField viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    // Raises bit 0x2 the same way; the matching-text check in setText stops the
                    // echo.
                    viewModelPassword.set(textString);
                }
            }
        }
    };
    private InverseBindingListener tvPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the edited text back into viewModel.phone
            String textString = TextViewBindingAdapter.getTextString(tvPhone);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                StringObservableField viewModelPhone = viewModel.phone;
                if (viewModelPhone != null) {
                    // Raises bit 0x1, which later rewrites tvPhone only if the text differs.
                    viewModelPhone.set(textString);
                }
            }
        }
    };

    /**
     * Bits: 0x1 phone, 0x2 password, 0x4 verifyCode, 0x8 click, 0x10 viewModel, 0x20 full rebind.
     * The starting all-ones value is replaced by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LoginActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree to collect 13 views. Slots 7–12 come from
        // sViewsWithIds and the rest from the views' binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LoginActivityResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches registration ids 0–2, which are used for phone,
        // password and verifyCode. Each cast throws ClassCastException if a view's type in the
        // layout no longer matches.
        super(bindingComponent, root, 3
            , (View) bindings[10]
            , (View) bindings[12]
            , (View) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (EditText) bindings[2]
            , (EditText) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[6]
            , (View) bindings[9]
            , (View) bindings[11]
            , (View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views. setRootTag then stores
        // this binding on the root so that bind can find it.
        this.mboundView0.setTag(null);
        this.sendCode.setTag(null);
        this.showPassword.setTag(null);
        this.tvCode.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhone.setTag(null);
        this.tvReset.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        // The second argument is the sourceId handed to _internalCallbackOnClick: 1 goes to
        // sendCode, 2 to showPassword and 3 to tvReset, as wired in executeBindings.
        mCallback4 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        // Starts with a full rebind, so the first executeBindings attaches the click and text
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone already makes every block in
                // executeBindings run; each mask there includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are click and viewModel, matching the notifyPropertyChanged calls in the
        // setters. Any other id returns false, telling the caller this layout has no such
        // variable.
        if (1 == variableId) {
            setClick((LoginActivity.LoginClickProxy) variable);
        }
        else if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in every field mask in executeBindings, so a new model re-registers and
            // rewrites all three inputs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable LoginActivity.LoginClickProxy click) {
        this.mClick = click;
        synchronized(this) {
            // No view value reads mClick during binding; the callbacks read it when clicked. Bit
            // 0x8 therefore only affects hasPendingBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is phone, 1 is password and 2 is
        // verifyCode. Returning true tells ViewDataBinding that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone(((StringObservableField) object), fieldId);
            case 1 :
                return onChangeViewModelPassword(((StringObservableField) object), fieldId);
            case 2 :
                return onChangeViewModelVerifyCode(((StringObservableField) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(StringObservableField viewModelPhone, int fieldId) {
        // fieldId 0 is the whole-value change that set() reports. Any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(StringObservableField viewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCode(StringObservableField viewModelVerifyCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock means a change that lands
            // while views are being written sets a fresh bit for the next pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        String viewModelPhoneGet = null;
        String viewModelPasswordGet = null;
        String viewModelVerifyCodeGet = null;
        LoginViewModel viewModel = mViewModel;
        StringObservableField viewModelPhone = null;
        StringObservableField viewModelPassword = null;
        StringObservableField viewModelVerifyCode = null;

        // Example: after a phone edit the flags are 0x1, so 0x37 and 0x31 match but 0x32 and 0x34
        // do not, and only tvPhone is rewritten. On the first pass the flags are 0x20 and every
        // block runs.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            viewModelPhone = viewModel.phone;
                        }
                        // Re-registering on every pass moves the listener to the new model's field
                        // when the model changes, and passing null drops the listener.
                        updateRegistration(0, viewModelPhone);

                        // With a null model or field the string stays null, and setText shows it
                        // as empty.
                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            viewModelPassword = viewModel.password;
                        }
                        updateRegistration(1, viewModelPassword);

                        if (viewModelPassword != null) {
                            // read viewModel.password.get()
                            viewModelPasswordGet = viewModelPassword.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            viewModelVerifyCode = viewModel.verifyCode;
                        }
                        updateRegistration(2, viewModelVerifyCode);

                        if (viewModelVerifyCode != null) {
                            // read viewModel.verifyCode.get()
                            viewModelVerifyCodeGet = viewModelVerifyCode.get();
                        }
                }
        }
        // Listeners are attached only on a full rebind; passes caused by field or model changes
        // leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.sendCode.setOnClickListener(mCallback4);
            this.showPassword.setOnClickListener(mCallback5);
            // The three nulls mean no before, on or after text callbacks, so only the inverse
            // listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.tvCode, null, null, null, tvCodeandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPassword, null, null, null, tvPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvPhone, null, null, null, tvPhoneandroidTextAttrChanged);
            this.tvReset.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvCode, viewModelVerifyCodeGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvPassword, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.tvPhone, viewModelPhoneGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // send code: needs a phone number, then starts the countdown and requests the SMS
                LoginActivity.LoginClickProxy click = mClick;
                // Clicks that arrive before setClick, or after it was set to null, do nothing. The
                // same check guards every case.
                if (click != null) {
                    // Only an empty phone is caught here; any other value starts the countdown and
                    // is passed straight to verifyBySMS.
                    if (click.activity.getMViewModel().phone.get().length() == 0) {
                        CommExtKt.showToast(R.string.login_phone_not_null);
                    }
                    else {
                        // The countdown starts before the SMS request is made.
                        click.activity.countDownTimer.start();
                        click.activity.getMViewModel().verifyBySMS(click.activity.getMViewModel().phone.get());
                    }
                }
                break;
            }
            case 2: {
                LoginActivity.LoginClickProxy click = mClick;
                if (click != null) {
                    click.togglePasswordField(1);
                }
                break;
            }
            case 3: {
                // back to the login form
                LoginActivity.LoginClickProxy click = mClick;
                if (click != null) {
                    // Swaps the two forms back and clears only the password, so the phone stays
                    // filled. It also relabels the submit button held by the outer login binding.
                    ViewExtKt.setVisible(click.activity.getLoginCenterBinding().getRoot());
                    ViewExtKt.setGone(click.activity.getResetPasswordBinding().getRoot());
                    click.activity.getMViewModel().password.set("");
                    click.activity.getMDataBind().tvSubmit.setText(R.string.login_login);
                }
                break;
            }
        }
    }
}
