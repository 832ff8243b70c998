/*
 * Runs the confirm step of account deletion. The user enters an email, or a phone number with an
 * area code from the picker, then requests a verification code and submits the deletion.
 * Validation happens here, and each request is passed to the bound DialogCallback presenter. The
 * presenter reports back through showSmsSent, showCaptcha, setCountDownTimer, showInputError and
 * showDeleteResult. The presenter must be bound before initControls runs, because resetForm calls
 * it.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.contract.CountdownCallback;
import app.contract.DialogCallback;
import app.profile.phone.PhonePickerController;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.SmsSendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.activities.ActivityDeleteAccountSureOn;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.TransparentWebViewDialog;
import com.daltador.alive.utils.TimeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * The fragment is its own click listener for the get-code and confirm buttons, and it is the
 * CountdownCallback that the presenter drives.
 */
public class DeleteAccountConfirmFragment extends ViewFragmentBase implements CountdownCallback, View.OnClickListener {
    private TabLayout tabLayout;
    private EditText phoneInput;
    private EditText verifyInput;

    /**
     * Chooses between phone mode and email mode for the form layout, the validation checks and the
     * mode flag passed to the presenter. In this class it is only ever assigned false, so the
     * phone branches run only while it is true.
     */
    private boolean usePhone = false;
    /**
     * Set in bindPresenter and registered as a lifecycle observer. Every network action goes
     * through it.
     */
    private DialogCallback presenter;
    private TabLayoutMediator tabLayoutMediator;

    /**
     * Holds the selected country code and national number. It is read again on each request rather
     * than cached.
     */
    private PhonePickerController areaHelper;
    private TextView areaCodeText;
    private View downArrow;
    private View divider;
    private ImageView areaIcon;
    private TextView phoneLabel;
    private TextView getVerifyText;
    private TextView confirmText;
    private ViewPager2 viewPager;

    /**
     * Checks run in order, and only the first failure shows a toast. For example, in email mode
     * with an empty email, the enter_your_email toast appears and the code field is never checked.
     * When every check passes, progress is shown and only showInputError hides it again.
     */
    private void submitVerification() {
        // Concatenating with an empty string turns the numeric country code into a String for the
        // empty check and the presenter call.
        String areaCode = "" + this.areaHelper.getSelection().countryCode;
        String phone = this.areaHelper.getSelection().nationalNumber;
        // The verification code is trimmed, but the email text on the next line is passed
        // untrimmed.
        String verifyCode = verifyInput.getText().toString().trim();
        String input = phoneInput.getText().toString();
        if (usePhone && TextUtils.isEmpty(areaCode)) {
            ContextHelper.showToastFromResource(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (usePhone && TextUtils.isEmpty(phone)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
        } else if (!usePhone && TextUtils.isEmpty(input)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ContextHelper.showToastFromResource(R.string.certification_sms_hint, Toast.LENGTH_SHORT);
        } else {
            progress(true);
            // Sends the email in email mode and the national number in phone mode. The area code
            // is always sent.
            presenter.confirmDelete(areaCode, !usePhone ? input : phone, verifyCode, usePhone);
        }

    }

    /**
     * Every tab gets the email label, whatever its position.
     */
    private static void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(R.string.email);
    }

    /**
     * An empty Bundle is still attached because onViewReady returns early when there are no
     * arguments. An instance made without this method would skip the listener and pager setup.
     */
    public static DeleteAccountConfirmFragment newInstance() {
        Bundle args = new Bundle();
        DeleteAccountConfirmFragment fragment = new DeleteAccountConfirmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same checks as submitVerification but does not check the code. The get-code
     * TextView is handed to the presenter together with two null arguments.
     */
    private void requestVerifyCode() {
        String areaCode = "" + this.areaHelper.getSelection().countryCode;
        String phone = this.areaHelper.getSelection().nationalNumber;
        String input = phoneInput.getText().toString();
        if (usePhone && TextUtils.isEmpty(areaCode)) {
            ContextHelper.showToastFromResource(R.string.please_select_area_code, Toast.LENGTH_SHORT);
        } else if (usePhone && TextUtils.isEmpty(phone)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
        } else if (!usePhone && TextUtils.isEmpty(input)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
        } else {
            this.presenter.sendVerifyCode(getVerifyText, areaCode, usePhone ? phone : input, null, null, usePhone);
        }

    }

    @Override
    public void showSmsSent(SmsSendModule module) {
        // Failed responses are ignored. On success, any code the server returns is shown in a long
        // toast.
        if (HttpStatusHelp.isSuccess(module)) {
            SmsSendModule sms = module;
            if (!TextUtils.isEmpty(sms.getCode()))
                ContextHelper.showToast(String.valueOf(sms.getCode()), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void showCaptcha(String url) {
        // An empty URL does nothing. The tag lookup stops a second captcha dialog from stacking on
        // one already shown.
        if (!TextUtils.isEmpty(url)) {
            if (FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_web_code") == null) {
                // The area code and number are captured when the dialog opens, so the dialog's
                // action uses those values even if the picker changes later.
                String areaCode = "" + this.areaHelper.getSelection().countryCode;
                String phone = this.areaHelper.getSelection().nationalNumber;
                TransparentWebViewDialog webViewDialog = TransparentWebViewDialog.newInstance(url);
                webViewDialog.setListener(new WebCodeDialogAction(DeleteAccountConfirmFragment.this, areaCode, phone));
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webViewDialog, "dialog_web_code");
            }
        }
    }

    @Override
    public void showCodeDialog() {

    }

    @Override
    public boolean isInputValid() {
        if (getHostActivity() == null) return false;
        String verifyCode = verifyInput.getText().toString().trim();
        String phone = this.areaHelper.getSelection().nationalNumber;
        String areaCode = "" + this.areaHelper.getSelection().countryCode;
        String input = phoneInput.getText().toString();
        if (usePhone && TextUtils.isEmpty(areaCode)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.please_select_area_code), Toast.LENGTH_SHORT);
        } else if (usePhone && TextUtils.isEmpty(phone)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_mobile_number), Toast.LENGTH_SHORT);
        } else if (!usePhone && TextUtils.isEmpty(input)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.enter_your_email), Toast.LENGTH_SHORT);
        } else if (TextUtils.isEmpty(verifyCode)) {
            ContextHelper.showToast(ContextHelper.getString(R.string.please_enter_verification_code), Toast.LENGTH_SHORT);
        } else return true;
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_delete_account_sure;
    }

    @Override
    protected void onViewReady() {
        if (getArguments() == null) return;
        this.getVerifyText.setOnClickListener(this);
        this.confirmText.setOnClickListener(this);

        // The pager has a single page holding a TextEditFragment.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return new TextEditFragment();
            }

            @Override
            public int getItemCount() {
                return 1;
            }
        };
        this.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the item count, which is 1, so the one page stays alive.
        this.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // The mediator builds one tab per pager page and labels each through configureTab.
        this.tabLayoutMediator = new TabLayoutMediator(this.tabLayout, this.viewPager, (tab, position) -> configureTab(tab, position));
        this.tabLayoutMediator.attach();
        this.tabLayout
                .addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Selecting a tab switches to email mode and clears every field.
                        usePhone = false;
                        resetForm();
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                });
    }

    @Override
    public void showInputError() {
        // Hides the progress indicator that submitVerification showed.
        progress(false);
    }

    @Override
    protected void initControls(View view) {
        // Built from the root view and the account session before the other views are looked up.
        areaHelper = new PhonePickerController(view, getAccountSession());

        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewpager);
        downArrow = view.findViewById(R.id.ivDownArrow);
        divider = view.findViewById(R.id.view);
        phoneLabel = view.findViewById(R.id.tvMobile);
        areaIcon = view.findViewById(R.id.ivArea);
        phoneInput = view.findViewById(R.id.etInputPhone);
        verifyInput = view.findViewById(R.id.etVerifiedCodeOrEmail);
        areaCodeText = view.findViewById(R.id.tvAreaCode);
        getVerifyText = view.findViewById(R.id.tvGetVerify);
        confirmText = view.findViewById(R.id.tvConfirmPwd);
        // resetForm needs every view field above assigned and a non-null presenter.
        resetForm();
    }

    /**
     * Clears the area code, the identifier and the code, then shows or hides the area-code row and
     * sets the hint and keyboard type for the current mode. It ends by restoring the get-code
     * button.
     */
    public void resetForm() {
        this.areaIcon.setVisibility(View.GONE);
        this.areaCodeText.setText("");
        this.phoneInput.setText("");
        this.verifyInput.setText("");
        if (this.usePhone) {
            this.phoneLabel.setText(R.string.mobile_number);
            this.areaCodeText.setVisibility(View.VISIBLE);
            this.downArrow.setVisibility(View.VISIBLE);
            this.divider.setVisibility(View.VISIBLE);
            this.phoneInput.setHint(R.string.enter_your_mobile_number);
            this.phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            this.phoneLabel.setText(R.string.email);
            this.areaCodeText.setVisibility(View.GONE);
            this.downArrow.setVisibility(View.GONE);
            this.divider.setVisibility(View.GONE);
            this.phoneInput.setHint(R.string.enter_your_email);
            this.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The countdown is reset before the label is restored, so the button reads get_code
        // afterwards.
        this.presenter.resetCountdown();
        this.getVerifyText.setText(R.string.get_code);
    }

    @Override
    public void showDeleteResult(UserSelfModule module) {
        // Failed responses leave the screen as it is.
        if (HttpStatusHelp.isSuccess(module)) {
            UserSelfModule userSelfModule = module;

            // The uid is parsed with Integer.parseInt, which throws NumberFormatException when the
            // uid is not numeric.
            HPChatContextHelper.getInstance().setShownCount(Integer.parseInt(getAccount().getProfile().getUid()));
            // Stores the logout window as "(start~end)", built from the dateline and expire values
            // and formatted by TimeUtils.
            HPChatContextHelper.getInstance().setLoginUrl("(" + TimeUtils.formatDate(userSelfModule.getSelf().getUser_logout().getDateline())
                    + "~" + TimeUtils.formatDate(userSelfModule.getSelf().getUser_logout().getExpire()) + ")");

            // Moves on to the deletion-confirmed screen with a clear-top intent.
            startActivityFromFunction(ActivityDeleteAccountSureOn::createClearTopIntent);
        }
    }

    public void bindPresenter(DialogCallback p) {
        this.presenter = p;
        // The presenter is added as a lifecycle observer, so it follows this fragment's lifecycle.
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void setCountDownTimer(CountDownTimer downTimer) {
        // Each timer the presenter hands over is started straight away.
        downTimer.start();
    }

    @Override
    public void onClick(View v) {
        // The area code text and the area icon both open the picker. The get-code and confirm
        // buttons go to the request and submit paths.
        int viewId = v.getId();
        if (viewId == R.id.tvAreaCode || viewId == R.id.ivArea) {
            this.presenter.selectAreaCode();
        } else if (viewId == R.id.tvGetVerify) {
            this.requestVerifyCode();
        } else if (viewId == R.id.tvConfirmPwd) {
            this.submitVerification();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the presenter's pending work when the view goes away and leaves the get-code
        // button enabled.
        this.presenter.cancel();
        this.getVerifyText.setEnabled(true);
    }

    @Override
    public void setPresenter(Object presenter) {
        // An argument that is not a DialogCallback throws ClassCastException here.
        bindPresenter((DialogCallback) presenter);
    }
}
