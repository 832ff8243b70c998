/*
 * Lets the user request an SMS code, then enter it with a new password typed twice. The action
 * button becomes selectable only once all three fields hold text, and a tap runs validateInput
 * before verifyAndResetPassword is sent. The presenter answers through selectHead, openUser and
 * onDone, which forward to showCountdown, openVerifyUrl and onPasswordReset. Success and back
 * navigation both depend on fromLogin. Inside either login activity they post a LoginArgsHolder on
 * the default EventBus; otherwise they call onBack on the NavigatorListener callback target.
 */
package com.daltador.alive.ui.fragments;

import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.PasswordForgetPresenter;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;
import com.daltador.alive.ui.grp_login.ActivityLogin;

import app.contract.ChatMessageView;
import app.contract.PasswordForgetView;
import app.fragment.factory.NavigatorListener;

import events.LoginArgsHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for resetting a password with an SMS code. The phone, code and displayed number come from
 * the arguments, and results arrive through the PasswordForgetView callbacks.
 */
public class PasswordForgetFragment extends ViewFragmentBase
        implements PasswordForgetView, View.OnClickListener, IKeyDownHandler, TextWatcher {
    /**
     * Read from the "Phone" argument and sent unchanged to sendSmsCode and verifyAndResetPassword;
     * it stays null when there are no arguments.
     */
    private String phone;
    private EditText etCode, etPassword, etPasswordSure;
    private TextView tvGetCode, tvPhone;
    /**
     * Read with Bundle.getInt, so it is 0 when the "Code" key is absent.
     */
    private int code;
    
    private View tvAction;
    private ImageView ivPassword, ivPasswordSure;
    
    /**
     * True when the host is ActivityLogin or ActivityLogin2; it picks between EventBus navigation
     * and the NavigatorListener callback.
     */
    private boolean fromLogin;
    
    /**
     * Checks run in order and stop at the first failure, which shows one toast. For example, code
     * "1234" with password "abc12" fails the length rule, and "abc123" with confirmation "abc124"
     * fails the match rule.
     */
    private boolean validateInput() {
    
        if (TextUtils.isEmpty(etCode.getText())) {
            ContextHelper.showToastFromResource(R.string.please_enter_verification_code, Toast.LENGTH_LONG);
            return false;
        }
    
        // The count is in characters, so exactly 6 passes.
        if (etPassword.getText().toString().length() < 6) {
            ContextHelper.showToastFromResource(R.string.password_must_be_6_or_more_symbols, Toast.LENGTH_LONG);
            return false;
        }
    
        if (!etPassword.getText().toString().equals(etPasswordSure.getText().toString())) {
            ContextHelper.showToastFromResource(R.string.password_must_match, Toast.LENGTH_LONG);
            return false;
        }
    
        return true;
    }
    
    /**
     * True if any one of the three fields is empty; afterTextChanged uses it to gate the action
     * button.
     */
    private boolean isInputEmpty() {
        return TextUtils.isEmpty(etCode.getText())
                || TextUtils.isEmpty(etPassword.getText())
                || TextUtils.isEmpty(etPasswordSure.getText());
    }
    
    private void setPasswordVisibility(ImageView view, boolean visible) {
        // The "see" icon marks the plain-text state and the "hide" icon marks the masked state.
        int resId = visible ? R.drawable.ic_setting_see_password : R.drawable.ic_setting_hide_password;
        view.setImageResource(resId);
    }
    
    private ChatMessageView presenter;
    
    @Override
    public void openVerifyUrl(String phone) {
        // Empty or null input does nothing.
        if (TextUtils.isEmpty(phone)) return;
    
        // Looks up the dialog by tag first, so repeated calls while it is shown do not add a
        // second one.
        TransparentWebViewDialog dialog = (TransparentWebViewDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(),
                "dialog_web_code");
    
        if (dialog == null) {
            dialog = TransparentWebViewDialog.newInstance(phone);
            dialog.setListener(new FragmentDialogListener(this));
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "dialog_web_code");
        }
    }
    
    @Override
    public void showCountdown(long second) {
        // A value of 0 puts back the "get code" label; any other value shows as seconds, for
        // example 42 becomes "42s".
        if (second == 0) {
            tvGetCode.setText(ContextHelper.getString(R.string.get_code));
        } else {
            tvGetCode.setText(second + "s");
        }
    }
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    
    }
    
    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to any of the three fields, so selected state and clickability always
        // track the same emptiness check.
        tvAction.setSelected(!isInputEmpty());
        tvAction.setClickable(!isInputEmpty());
    }
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_password_forget;
    }
    
    @Override
    protected void onViewReady() {
    
        // Without arguments, tvPhone keeps its layout text, phone stays null and code stays 0.
        if (getArguments() != null) {
            String extra = getArguments().getString("Extra");
            // A plus sign is added only when none appears anywhere in the text, so "123" becomes
            // "+123" and "+123" is left as it is.
            if (!TextUtils.isEmpty(extra) && !extra.contains("+")) {
                extra = "+" + extra;
            }
            tvPhone.setText(extra);
        
            code = getArguments().getInt("Code");
            phone = getArguments().getString("Phone");
        }
    
        // The button starts unclickable until the text watcher sees all three fields filled.
        tvAction.setClickable(false);
    
    }
    
    @Override
    protected void initControls(View root) {
    
        // Status-bar padding on the app bar is applied only inside the two login activities.
        if (getHostActivity() instanceof ActivityLogin || getHostActivity() instanceof ActivityLogin2) {
            SystemBarHelper.setPadding(getContext(), root.findViewById(R.id.viewAppBar));
        }
    
        // The result is not kept; the presenter field is filled only through setPresenter.
        new PasswordForgetPresenter(this);
    
        etCode = root.findViewById(R.id.editCode);
        etPassword = root.findViewById(R.id.editPassword);
        etPasswordSure = root.findViewById(R.id.editPasswordSure);
        tvGetCode = root.findViewById(R.id.tvGetCode);
        tvPhone = root.findViewById(R.id.tvPhone);
        tvAction = root.findViewById(R.id.tvAction);
        tvAction.setOnClickListener(this);
        ivPassword = root.findViewById(R.id.ivPassword);
        ivPassword.setOnClickListener(this);
        ivPasswordSure = root.findViewById(R.id.ivPasswordSure);
        ivPasswordSure.setOnClickListener(this);
    
        root.findViewById(R.id.viewBack).setOnClickListener(this);
        tvGetCode.setOnClickListener(this);
    
        // The same watcher is shared by all three fields, so an edit to any of them re-checks the
        // button.
        etCode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        etPasswordSure.addTextChangedListener(this);
    
        fromLogin = getHostActivity() instanceof ActivityLogin || getHostActivity() instanceof ActivityLogin2;
    }
    
    public void attachPresenter(ChatMessageView presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }
    
    @Override
    public void onPasswordReset() {
        // In the login flow a success toast is shown and the login activity is asked to show its
        // Preview page. Otherwise the screen just goes back through the listener, and nothing
        // happens if no listener is set.
        if (fromLogin) {
            ContextHelper.showToastFromResource(R.string.password_set_successfully, Toast.LENGTH_LONG);
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.Preview));
        } else {
            NavigatorListener listener = (NavigatorListener) getCallbackTarget();
            if (listener != null) {
                listener.onBack(this);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvGetCode) {
            // The last two arguments are always null from this screen.
            presenter.sendSmsCode(phone, code, null, null);
        } else if (id == R.id.ivPassword) {
            // Only this exact masked type counts as hidden; any other type falls to the else
            // branch and is switched to masked. The cursor is then moved to the end of the text,
            // because changing the input type can move it.
            if (etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordVisibility(ivPassword, true);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable editable = etPassword.getText();
                Selection.setSelection(editable, editable.length());
            } else {
                setPasswordVisibility(ivPassword, false);
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable editable = etPassword.getText();
                Selection.setSelection(editable, editable.length());
            }
        } else if (id == R.id.ivPasswordSure) {
            // Same toggle as above, applied to the confirmation field and its icon.
            if (etPasswordSure.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                setPasswordVisibility(ivPasswordSure, true);
                etPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                Editable editable = etPasswordSure.getText();
                Selection.setSelection(editable, editable.length());
            } else {
                setPasswordVisibility(ivPasswordSure, false);
                etPasswordSure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                Editable editable = etPasswordSure.getText();
                Selection.setSelection(editable, editable.length());
            }
        } else if (id == R.id.tvAction) {
            if (validateInput()) {
                // The confirmation field is used only in validateInput and is not sent.
                presenter.verifyAndResetPassword(phone, code, etCode.getText().toString(),
                        etPassword.getText().toString());
            }
        } else if (id == R.id.viewBack) {
            goBack();
        }
    }

    /**
     * In the login flow the fragment's own arguments go with the PhonePassword page, so the login
     * screen gets the same bundle back.
     */
    private void goBack() {
        if (fromLogin) {
            EventBus.getDefault().post(new LoginArgsHolder(ActivityLogin2.LoginPage.PhonePassword, getArguments()));
        } else {
            NavigatorListener listener = (NavigatorListener) getCallbackTarget();
            if (listener != null) {
                listener.onBack(this);
            }
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so goBack decides where to go; other keys are passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }
    
    @Override
    public void setPresenter(Object presenter) {
        attachPresenter((ChatMessageView) presenter);
    }
    

    @Override
    public void selectHead(long headId) {
        showCountdown(headId);
    }

    @Override
    public void openUser(String userId) {
        // The string is used as the phone number for the verification dialog.
        openVerifyUrl(userId);
    }

    @Override
    public void onDone() {
        onPasswordReset();
    }
}
