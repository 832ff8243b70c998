/*
 * Lets the user enter an SMS verification code for a phone number and reports the outcome through
 * a VerifyPhoneListener. The PhoneVerification given to setVerification drives the screen: its
 * number, saved code and resend setting. A 60-second countdown from its SMS wait start keeps the
 * resend and help buttons disabled until it runs out. Every edit to the pin entry tries to submit
 * once all digits are entered, while a view tag marks text set by the code. The entered code is
 * written back into the verification on pause, before submitting and before a developer menu
 * action. In developer mode a popup menu forwards the chosen item id to the listener.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import app.core2.AppConfig;
import app.model3.PhoneVerification;
import app.verify.SessionState;

import java.util.Calendar;

public class VerifyPhoneSmsCodeFragment extends BaseAccountFragment implements View.OnClickListener {

    private VerifyPhoneListener listener;
    private PinEntryView smsCodeInput;
    private TextView headerPhoneText;
    private TextView headerTimerText;

    private TextView infoText;

    private TextView timerText;
    private View cancelButton;
    private View sendAgainButton;
    private View needHelpButton;
    private View devOptionButton;

    private ContextMenuPopup contextMenu;
    private TextView subHeaderText;

    private View timerPanel;

    /**
     * This can arrive before or after the views exist; refreshVerification runs on both paths and
     * returns early until both are present.
     */
    private PhoneVerification verification;
    /**
     * Epoch milliseconds at which the SMS wait began; 0 means there is no countdown.
     */
    private long startTimeMillis;
    private Calendar calendar;
    /**
     * Posting on the main looper means every timer tick updates views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timerTask = () -> updateTimer();

    private void updateTimer() {
        if (timerText != null) {
            // Dropping any pending tick first keeps a single loop running when this is called from
            // refreshVerification, from onAccountChanged and from the tick itself.
            handler.removeCallbacks(timerTask);

            long remainingTime = 0;

            if (startTimeMillis > 0) {
                // Worked: a wait that started 15,300 ms ago leaves 44,700 ms, which shows as
                // "00:44"; anything past 60 s clamps to 0.
                remainingTime = (60 * 1000) - (System.currentTimeMillis() - startTimeMillis);
                if (remainingTime < 0) {
                    remainingTime = 0;
                }
            }

            if (remainingTime > 0) {
                // During the countdown both buttons are disabled, and this only happens while
                // either one is still enabled.
                if (sendAgainButton.isEnabled() || needHelpButton.isEnabled()) {
                    sendAgainButton.setEnabled(false);
                    needHelpButton.setEnabled(false);
                }

                // The remaining duration is also loaded into the shared Calendar. The shown minutes
                // and seconds are taken from the duration itself.
                Calendar calendar = getCalendar();
                calendar.setTimeInMillis(remainingTime);

                timerText.setText(String.format("%02d:%02d", remainingTime / 60000, (remainingTime / 1000) % 60));
                // Half-second ticks keep the seconds shown in step with the clock.
                handler.postDelayed(timerTask, 500);
            } else {
                timerText.setText("00:00");

                // With no wait start, or once the wait has run out, both buttons become enabled.
                sendAgainButton.setEnabled(true);
                needHelpButton.setEnabled(true);
            }
        }
    }

    private String getEnteredCode() {
        return smsCodeInput.getText().toString().trim();
    }

    private void refreshVerification() {
        if (verification == null || smsCodeInput == null) {
            return;
        }

        EPermission smsPermission = EPermission.SMS;
        // The permission executor checks the SMS permission each time the screen is refreshed.
        ProgramControllerHelper.getController().getPermissionExecutor().checkPermission(smsPermission);
        String typeInVerificationCode = ContextHelper.getString(R.string.type_in_verification_code);
        String formattedTitle = String.format("%s:", typeInVerificationCode);
        subHeaderText.setText(formattedTitle);
        headerPhoneText.setText(verification.getFormattedNumber());
        // Restores the saved code without triggering an automatic submit.
        setCodeText(verification.getSmsCode());

        if (verification.isAllowResendSms()) {
            sendAgainButton.setVisibility(View.VISIBLE);
            needHelpButton.setVisibility(View.GONE);

            // A verification that allows resending counts down from its wait start; otherwise the
            // timer stops at 00:00 and the help button is shown.
            startTimeMillis = verification.getSmsWaitStart();
            updateTimer();
        } else {
            sendAgainButton.setVisibility(View.GONE);
            needHelpButton.setVisibility(View.VISIBLE);

            startTimeMillis = 0;
            updateTimer();
        }
    }

    private void setupViews() {
        headerTimerText.setText(ContextHelper.getString(R.string.time_remaining) + ":");

        cancelButton.setOnClickListener(this);
        sendAgainButton.setOnClickListener(this);
        needHelpButton.setOnClickListener(this);

        devOptionButton.setOnClickListener(this);

        smsCodeInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            // Each change tries an automatic submit, and submitCode itself filters out incomplete
            // or code-set text.
            public void afterTextChanged(Editable editable) {
                submitCode(false);
            }
        });

        // The NEXT action submits as user-initiated, and returning true consumes every editor
        // action.
        smsCodeInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                submitCode(true);
            }

            return true;
        });

        // Fills the views if a verification was set before the view existed.
        refreshVerification();
    }

    private void bindViews(View root) {
        headerPhoneText = (TextView) root.findViewById(R.id.txtHeaderPhone);
        headerTimerText = (TextView) root.findViewById(R.id.txtHeaderTimer);
        subHeaderText = root.findViewById(R.id.txtSubHeader);

        smsCodeInput = (PinEntryView) root.findViewById(R.id.etxtSmsCode);

        timerText = (TextView) root.findViewById(R.id.txtTimer);

        infoText = (TextView) root.findViewById(R.id.txtInfo);

        cancelButton = root.findViewById(R.id.btnCancel);
        sendAgainButton = root.findViewById(R.id.btnSendAgain);
        needHelpButton = root.findViewById(R.id.btnNeedHelp);
        devOptionButton = root.findViewById(R.id.btnDevOption);

        timerPanel = root.findViewById(R.id.pnlTimer);
    }

    private void saveCode() {
        if (verification != null && smsCodeInput != null) {
            verification.setSmsCode(getEnteredCode());
        }
    }

    private void submitCode(boolean initiatedByUser) {
        if (verification != null && smsCodeInput != null) {
            // A non-null tag marks text that is being set programmatically
            Object tag = smsCodeInput.getTag();
            if (tag != null) {
                return;
            }

            // Nothing is submitted until the code length equals the pin entry's digit count; for
            // example, 5 of 6 digits returns here.
            if (getEnteredCode().length() != smsCodeInput.getDigits()) {
                return;
            }

            // The code is saved first so that the listener receives it inside the verification.
            saveCode();

            SessionState session = getAccountSession().getProfileModule().getHelper().getState();
            // Submit on explicit confirmation, or automatically when no token is set or the code ends with it
            if (initiatedByUser || TextUtils.isEmpty(session.getToken()) || verification.getSmsCode().endsWith(session.getToken())) {
                if (listener != null) {
                    listener.onCodeSubmitted(verification);
                }
            }
        }
    }

    private void setCodeText(String smsCode) {
        // The tag stays set during setText, so the text watcher fired by this change skips
        // submitting.
        smsCodeInput.setTag(true);
        smsCodeInput.setText(smsCode);
        smsCodeInput.setTag(null);
    }

    private void showContextMenu() {
        // Only one menu exists at a time, and the field is cleared when the menu is dismissed or
        // fails to show.
        if (contextMenu != null) {
            return;
        }

        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) {
            return;
        }

        contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {

            @Override
            public void onItemSelected(int id) {
                // A non-null cancelButton shows the views are bound; the entered code is saved
                // before the item id goes to the listener.
                if (verification != null && cancelButton != null) {
                    saveCode();

                    if (listener != null) {
                        listener.onContextAction(verification, id);
                    }
                }
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(R.layout.layout_context_menu)
                .setItemLayoutResId(R.layout.layout_context_menu_item);

        contextMenu.addItem(0, null, "Success");
        contextMenu.addItem(1, null, "Choose Verification Auto");
        contextMenu.addItem(2, null, "Choose Verification SMS");
        contextMenu.addItem(3, null, "Verify SMS");
        contextMenu.addItem(4, null, "Verify SMS With Out Resend");
        contextMenu.addItem(10, null, "Temp Error");
        contextMenu.addItem(11, null, "Permanent Error");
        contextMenu.addItem(12, null, "Service Unavailable");
        contextMenu.addItem(13, null, "Max Attempt Reached");
        contextMenu.addItem(14, null, "Time Out");
        contextMenu.addItem(20, null, "Custom Error");
        contextMenu.addItem(30, null, "Invalid Phone");
        contextMenu.addItem(31, null, "Invalid Country Code");
        contextMenu.addItem(32, null, "Invalid Verify Code");
        contextMenu.addItem(33, null, "Phone Already Used");
        contextMenu.addItem(34, null, "Phone Cooldown");
        contextMenu.addItem(35, null, "Phone Not Trusted");
        contextMenu.addItem(36, null, "Invalid verify token");

        // A failure to show is logged and the field reset, so a later tap can try again.
        try {
            contextMenu.show(activity, devOptionButton, 0, 0);
        } catch (Exception e) {
            contextMenu = null;
            LogHelper.error(e);
        }
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);

        // The developer option button is shown and clickable only in developer mode; this is
        // checked again on every account change and needs the views already bound.
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            devOptionButton.setOnClickListener(this);
            devOptionButton.setVisibility(View.VISIBLE);
        } else {
            devOptionButton.setOnClickListener(null);
            devOptionButton.setVisibility(View.GONE);
        }

        updateTimer();
    }

    /**
     * Created lazily and reused across timer ticks.
     */
    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id.
        if (v.getId() == cancelButton.getId()) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == sendAgainButton.getId()) {
            // Clearing the entry fires the text watcher, where the length check stops a submit of
            // the empty code when the digit count is positive; then the listener is asked to
            // resend.
            smsCodeInput.setText("");

            if (listener != null) {
                listener.onResend(verification);
            }
        } else if (v.getId() == needHelpButton.getId()) {
            if (listener != null) {
                listener.onNeedHelp();
            }
        } else if (v.getId() == devOptionButton.getId()) {
            showContextMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphonesmscode, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the typed code in the verification when the fragment leaves the foreground.
        saveCode();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views must be bound before setupViews wires the listeners and refreshes the screen.
        bindViews(view);
        setupViews();
    }

    public void setVerification(PhoneVerification verification) {
        this.verification = verification;
        refreshVerification();
    }

    public void setListener(VerifyPhoneListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks; each call is skipped while no listener is set.
     */
    public interface VerifyPhoneListener {

        void onCancel();

        void onResend(PhoneVerification verification);

        void onCodeSubmitted(PhoneVerification verification);

        void onNeedHelp();

        void onContextAction(PhoneVerification verification, int actionId);
    }
}
