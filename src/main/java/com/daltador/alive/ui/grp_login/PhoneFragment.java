/*
 * Runs the phone tab of sign-in and registration. The user picks a country and types a number; the
 * fragment checks that the typed country code agrees with the selected country and stores both in
 * the session's PhoneVerification. After the user confirms the number, it asks the LoginFlow phone
 * handler to log in or register by phone. Session, presenter and tab callbacks come from the
 * parent SignRegisterFragment and must be set before initViews and refreshViews run. Only one
 * alert is open at a time: while alertDialog is set, new alerts and validation both refuse to
 * proceed.
 */
package com.daltador.alive.ui.grp_login;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.chat2.ReferralCodeHolder;
import app.core2.AppConfig;
import app.core.AppContainer;
import design.DesignIds;
import app.login.LoginFlow;
import app.login.SignMethod;
import app.model3.PhoneVerification;
import phone.PhoneCode;
import phone.PhoneInputPresenter;
import phone.SavedPhoneInputView;
import app.search3.SearchFactory;
import app.search3.SearchProviders;
import app.verify.CountrySelector;
import app.verify.PhoneNumberFormatter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.models.ModelCountryPhone;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PhoneFragment extends Fragment implements
        View.OnClickListener, ReferralCodeHolder.ReferralCodeListener, SignRegisterFragment.ReferralView {
    private LoginSession session;
    private View nextButton;
    private SavedPhoneInputView phoneInput;
    private ReferralCodeHolder referralCodeHelper;
    private View haveSmsButton;
    private CountrySelector countryPicker;
    private SearchProviders userSettings;
    private LoginFlow loginController;
    private PhoneCallbacks callbacks;
    /**
     * Non-null while an alert is open; cleared only when the dialog is dismissed.
     */
    private DialogContainer alertDialog;
    /**
     * The current bottom sheet for the phone input's popup; replaced each time a new one is shown.
     */
    private BottomSheetDialog menuDialog;

    public interface PhoneCallbacks extends Tag {
        void onNextRequested();
        void onCloseRequested();
        boolean isPhoneVerified();
        String getCountryCode();
    }

    public PhoneFragment() { }

    private void initViews(View root) {
        nextButton = root.findViewById(R.id.btnNext);
        // The phone input reports submit, popup and dismiss events back here; onCodeSelected keeps
        // Next enabled only while the current code is valid.
        phoneInput = new SavedPhoneInputView(root, new PhoneInputPresenter.Callback() {
            @Override
            public void onSubmit() {
                submitPhoneNumber();
            }

            @Override
            public void onDismiss() {
                closeMenuDialog();
            }

            @Override
            public void onShowPopup(View view, Bundle args) {
                showMenuDialog(view);
            }

            @Override
            public void onCodeSelected(PhoneCode code) {
                nextButton.setEnabled(code.isValid());
            }
        });
        countryPicker = new CountrySelector(root.findViewById(R.id.pnlCountry),
                root.findViewById(R.id.txtPhoneCode));
        haveSmsButton = root.findViewById(R.id.txtAlreadyHaveSms);
        referralCodeHelper = new ReferralCodeHolder(root.findViewById(R.id.colntolInputReferralCode), this);
        // Needs callbacks already set, so onViewCreated fetches them before calling initViews.
        referralCodeHelper.setVisible(callbacks.isPhoneVerified());
        haveSmsButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // Next starts disabled until the phone input reports a valid code.
        nextButton.setEnabled(false);
    }

    private void onNumberConfirmed(DialogInterface dialog, int which) {
        requestSmsCode();
    }

    private boolean isPhoneValid() {
        // While an alert is open the check fails without showing another, so repeated taps cannot
        // stack dialogs or resubmit.
        if (this.alertDialog != null) return false;

        PhoneCode phone = phoneInput.getSelectedCode();
        // Checks run in order and stop at the first failure, each showing one alert. The
        // country-code digits must be non-empty, the picker must carry a ModelCountryPhone tag,
        // and the digits must equal that country's phone code. Finally the national number must be
        // non-empty and the code non-zero. For example, code 44 with a selected country whose code
        // is "44" passes, while code 1 with that country gets the wrong-country-code alert.
        String phoneCode = PhoneNumberFormatter.toDigitsString(phone.countryCode);
        if (TextUtils.isEmpty(phoneCode)) {
            showAlert(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok), null,
                    null, null);
            return false;
        }
        Object tag = countryPicker.getTag();

        ModelCountryPhone country = tag instanceof ModelCountryPhone ? (ModelCountryPhone) tag : null;
        if (country == null) {
            showAlert(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok), null,
                    null, null);
            return false;
        }

        if (!phoneCode.equals(country.getPhoneCode())) {
            showAlert(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.wrong_country_code),
                    ContextHelper.getString(R.string.ok), null,
                    null, null);
            return false;
        }

        int countryCode = phone.countryCode;
        if (TextUtils.isEmpty(phone.nationalNumber) || countryCode == 0) {
            showAlert(
                    ContextHelper.getString(R.string.phone_number_verification),
                    ContextHelper.getString(R.string.you_entered_an_invalid_phone_number),
                    ContextHelper.getString(R.string.ok), null,
                    null, null);
            return false;
        }
        return true;
    }

    private boolean isPhoneLengthValid() {
        Object tag = countryPicker.getTag();
        ModelCountryPhone country = tag instanceof ModelCountryPhone ? (ModelCountryPhone) tag : null;
        if (country == null) return false;

        // Reads the number back from the session, so submitPhoneNumber stores it before calling
        // this. With allowed lengths {9, 10}, a 9-digit number passes and an 8-digit one fails. An
        // empty list or no selected country always fails. The result only chooses the confirmation
        // text; it never blocks the request.
        String phone = session.getApiClient().getPNumber();
        int[] phoneLength = country.getPhoneLength();
        if (phoneLength.length > 0) {
            for (int len : phoneLength) {
                if (phone.length() == len) return true;
            }
        }
        return false;
    }

    private void onHaveSmsWrongDataConfirmed(DialogInterface dialog, int which) {
        // Drops the earlier SMS session and resets its attempt counter before resubmitting, so the
        // number is checked and confirmed again.
        this.session.getApiClient().setHasPrevSession(false);
        haveSmsButton.setVisibility(View.INVISIBLE);
        loginController.getPhoneHandler().getData().getSmsAttempts().reset();
        submitPhoneNumber();
    }

    private void onAlertDismissed(DialogInterface dialog) {
        alertDialog = null;
    }

    /**
     * Expands the sheet fully once it is shown; returns quietly if the dialog has no bottom-sheet
     * view.
     */
    private static void expandBottomSheet(DialogInterface dialog) {
        View bottomSheet = ((BottomSheetDialog) dialog).findViewById(DesignIds.design_bottom_sheet);
        if (bottomSheet == null) return;

        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void loadUserSettings() {
        userSettings = SearchFactory.create()
                .withApplicationPhones(AppContainer.getInstance().getNetwork());
    }

    private void requestSmsCode() {
        final PhoneVerification request = session.getApiClient();
        try {
            // Any failure while setting the priority phone is swallowed, so the request below
            // still goes ahead.
            AppConfig.getInstance().setPriorityPhone(session.getApiClient().toEntryPhone());
        } catch (Exception e) { }
        // A login goes straight to loginByPhone. A registration first checks that SMS attempts
        // remain for the full number; otherwise it shows an alert and sends nothing.
        if (session.getSignMethod() == SignMethod.Login) {
            loginController.getPhoneHandler().loginByPhone();
        } else {
            if (!loginController.getPhoneHandler().getData().getSmsAttempts().hasAttemptsFor(request.getFullNumber()))
                showAlert(
                        ContextHelper.getString(R.string.phone_number_verification),
                        String.format(
                                ContextHelper.getString(R.string.attempts_count_is_empty_for_right_phone),
                                15),
                        ContextHelper.getString(R.string.ok), null,
                        null, null);
            else
                loginController.getPhoneHandler().registerByPhone();
        }
    }

    private void refreshViews() {
        phoneInput.restoreLastPhone();
        // The have-SMS shortcut is offered only when the session records a previous SMS session.
        haveSmsButton.setVisibility(session.getApiClient().isHasPrevSession() ? View.VISIBLE : View.INVISIBLE);
    }

    private void showAlert(String title, String message,
                           String btn1Title, DialogInterface.OnClickListener btn1Handler,
                           String btn2Title, DialogInterface.OnClickListener btn2Handler) {
        final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        // If an alert is already open or there is no current activity, the message is dropped
        // rather than queued. The dismiss listener clears alertDialog so the next alert can open.
        if (alertDialog == null && activity != null) {
            alertDialog = Dialogs.createMessageDialog(activity, title, message,
                    btn1Title, btn1Handler, null, null, btn2Title, btn2Handler);
            alertDialog.setOnDismissListener(this::onAlertDismissed);
        }
    }

    private void submitPhoneNumber() {
        final boolean isPhoneValid = isPhoneValid();
        if (!isPhoneValid) return;

        Object tag = countryPicker.getTag();
        ModelCountryPhone country = tag instanceof ModelCountryPhone ? (ModelCountryPhone) tag : null;
        String countryName = null;
        if (country != null) {
            session.getApiClient().setCountry(country.getShortName());
            session.getApiClient().setCountryIso2(country.getCodeISO2());
            // The phone code is parsed to an int; isPhoneValid has already required it to equal
            // the typed code's digit string.
            session.getApiClient().setPCode(Integer.valueOf(country.getPhoneCode()));
            countryName = country.getName();
        }

        PhoneCode phone = phoneInput.getSelectedCode();
        // Must be stored before isPhoneLengthValid below, which reads the number from the session.
        session.getApiClient().setPNumber(phone.nationalNumber);

        String displayPhone;
        if (!TextUtils.isEmpty(countryName)) {
            // When the selected country has a name, it goes on the first line and the formatted
            // number on the second.
            displayPhone = String.format("%s\n%s", countryName, phone.toDisplayString());
        } else {
            displayPhone = phone.toDisplayString();
        }
        final String message = isPhoneLengthValid()
                ? String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask), displayPhone)
                : String.format(ContextHelper.getString(R.string.is_this_your_correct_number_mask_check_length), displayPhone);

        // OK leads to requestSmsCode through onNumberConfirmed, and Cancel only closes the dialog.
        // An empty message would send the request without asking.
        if (!TextUtils.isEmpty(message))
            showAlert(
                    ContextHelper.getString(R.string.phone_number_verification),
                    message,
                    ContextHelper.getString(R.string.ok),
                    (dialog, which) -> onNumberConfirmed(dialog, which),
                    ContextHelper.getString(R.string.app_cancel), null);
        else
            requestSmsCode();
    }

    private void closeMenuDialog() {
        if (menuDialog != null) menuDialog.cancel();
    }

    private void showMenuDialog(View view) {
        if (view == null) {
            return;
        }
        // Only one sheet is kept, so any open one is cancelled before the new one takes the view.
        closeMenuDialog();

        menuDialog = new BottomSheetDialog(view.getContext());
        menuDialog.setOnShowListener(dialog -> expandBottomSheet(dialog));
        menuDialog.setContentView(view);
        menuDialog.show();
    }

    @Override
    public void onReferralResult(boolean applied) {
        // The referral methods check referralCodeHelper for null because they can be called before
        // initViews creates it.
        if (referralCodeHelper != null) referralCodeHelper.onFinished(applied);
    }

    @Override
    public void onCopy() {
        // Closing and advancing are delegated to the tab callbacks.
        callbacks.onCloseRequested();
    }

    @Override
    public void onReset() {
        callbacks.onNextRequested();
    }

    @Override
    public void showLoading() {
        if (referralCodeHelper != null) referralCodeHelper.showProgress();
    }

    @Override
    public String getReferralCode() {
        // Returns the value the tab callbacks give from getCountryCode.
        return callbacks.getCountryCode();
    }

    @Override
    public void setReferralCode(String text) {
        if (referralCodeHelper != null) referralCodeHelper.showCode(text);
    }

    @Override
    public void onClick(View view) {
        // Every click goes to the phone input first so its own controls work; Next and have-SMS
        // handling follow.
        phoneInput.onClick(view);
        if (view.getId() == nextButton.getId()) {
            submitPhoneNumber();
        } else if (view.getId() == haveSmsButton.getId()) {
            // If the session's number matches the last phone counted for SMS attempts, code entry
            // opens directly. Otherwise the user confirms, and the saved SMS state is reset before
            // the number is submitted again.
            if (session.getApiClient().matches(loginController.getPhoneHandler().getData().getSmsAttempts().getLastPhone())) {
                loginController.getPhoneHandler().openSmsCodeInput();
            } else {
                showAlert(null,
                        ContextHelper.getString(R.string.about_have_sms_code_and_have_wrong_data),
                        ContextHelper.getString(R.string.ok),
                        (dialog, which) -> onHaveSmsWrongDataConfirmed(dialog, which),
                        null, null);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginsignregisterphone, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the phone input's state so it can be restored after recreation.
        phoneInput.saveState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes a SignRegisterFragment parent. Session, presenter, callbacks and settings are
        // loaded before initViews; refreshViews then restores the last phone and the have-SMS
        // button.
        SignRegisterFragment parent = (SignRegisterFragment) getParentFragment();
        session = parent.getLoginData();
        loginController = parent.getLoginManager();
        callbacks = (PhoneCallbacks) parent.getTabCallback(SignRegisterFragment.LoginTab.Phone);
        loadUserSettings();
        initViews(view);
        refreshViews();
    }
}
