/*
 * Lets the user type an SMS verification code into a PIN entry view and submits it to the
 * presenter's phone handler once all digits are entered. While the session reports an SMS was
 * sent, a one-minute countdown from the sent time keeps "send again" disabled. Otherwise a "need
 * help" button opens an email chooser with log files attached. Between onResume and onPause,
 * smsListener is registered with the phone handler, so codes it delivers are written into the
 * view. The entered code is copied into the session's API client on pause, on resend and before
 * each check.
 */
package com.daltador.alive.ui.grp_login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.login.LoginFlow;
import app.verify.PhoneLoginPresenter;
import app.verify.SessionState;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.StoragePaths;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

public class RegPhoneSmsCodeFragment extends Fragment implements IKeyDownHandler, View.OnClickListener {
    public interface SmsListener extends Tag {

    }

    private View backButton;
    private View sendAgainButton;
    private View needHelpButton;
    private View timerPanel;
    private PinEntryView pinEntryView;
    private TextView timerText;
    private TextView headerTimerText;
    private TextView infoText;
    private TextView headerText;
    private SmsListener listener;

    private LoginSession user;

    private LoginFlow authManager;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Calendar calendar;
    private long startTime;


    /**
     * Besides binding views and listeners, this ends with populateFields, so the fields are filled
     * when the view is created and again on every resume.
     */
    private void bindViews(View v) {
        backButton = v.findViewById(R.id.btnBack);
        headerText = v.findViewById(R.id.txtHeader);
        headerTimerText = v.findViewById(R.id.txtHeaderTimer);
        pinEntryView = v.findViewById(R.id.etxtSmsCode);
        timerText = v.findViewById(R.id.txtTimer);
        infoText = v.findViewById(R.id.txtInfo);
        sendAgainButton = v.findViewById(R.id.btnSendAgain);
        needHelpButton = v.findViewById(R.id.btnNeedHelp);
        timerPanel = v.findViewById(R.id.pnlTimer);
        backButton.setOnClickListener(this);
        headerTimerText.setText(ContextHelper.getString(R.string.time_remaining) + ":");

        backButton.setOnClickListener(this);
        sendAgainButton.setOnClickListener(this);
        needHelpButton.setOnClickListener(this);

        pinEntryView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            // Fires on every edit, but checkCode does nothing until the entry holds the full
            // number of digits.
            public void afterTextChanged(Editable s) {
                // a non-null tag means the text was set programmatically
                if (pinEntryView.getTag() == null) {
                    checkCode(false);
                }
            }
        });


        // IME Next forces a check that skips the token comparison. Returning true consumes every
        // editor action, including those other than Next.
        pinEntryView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    checkCode(true);
                }
                return true;
            }
        });

        populateFields();
    }

    /**
     * Works like a one-minute countdown from startTime, disabling both help buttons while time
     * remains and enabling both at zero. With startTime 0 it goes straight to "00:00", so the
     * buttons are enabled at once.
     */
    private void updateTimer() {
        if (timerText != null) {
            handler.removeCallbacks(timerRunnable);

            long delta = 0;
            if (startTime > 0) {
                // For example, an SMS sent 45000 ms ago leaves 15000 ms and shows "00:15".
                delta = 60000L - (System.currentTimeMillis() - startTime);
                if (delta < 0)
                    delta = 0;
            }


            if (delta > 0) {
                if (sendAgainButton.isEnabled() || needHelpButton.isEnabled()) {
                    sendAgainButton.setEnabled(false);
                    needHelpButton.setEnabled(false);
                }
                Calendar c = getCalendar();
                c.setTimeInMillis(delta);

                String time = String.format("%02d:%02d", delta / 60000, (delta / 1000) % 60);
                timerText.setText(time);
                // Ticks every 500 ms on the main-thread handler; the removeCallbacks above keeps a
                // single chain running.
                handler.postDelayed(timerRunnable, 500);
            } else {
                timerText.setText("00:00");
                sendAgainButton.setEnabled(true);
                needHelpButton.setEnabled(true);
            }
        }
    }

    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimer();
        }
    };

    private String getEnteredCode() {
        return pinEntryView.getText().toString().trim();
    }

    private void goBack() {
        authManager.getPhoneHandler().back();
    }

    /**
     * Returns early when the fragment has no activity. Only log locations that exist are attached,
     * shared through a FileProvider under the package name plus ".fileprovider". The read-URI
     * grant lets the chosen mail app open them. Any failure is caught, shown as a long toast and
     * logged.
     */
    private void sendSupportEmail() {
        Context context = getActivity();
        if (context == null)
            return;

        try {
            File errFileLocation = new File(StoragePaths.getErrorLogLocation());
            File lgcatFileLocation = new File(StoragePaths.getLogcatDir());
            boolean exists = errFileLocation.exists();
            boolean existslgcat = lgcatFileLocation.exists();

            Intent sendEmail = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            sendEmail.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            /* Fill it with Data */
            sendEmail.setType("plain/text");
            sendEmail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support+sms@mail.example"});
            sendEmail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Didn\u2019t received SMS code or Auto call.");

            // The body starts with blank lines for the user's message, then a separator with the
            // app version, device model and OS version.
            String text = "" +
                    "\n\n" +
                    "\n\n" +
                    "============" +
                    String.format("Example App: %s", My.Application.getVersionName()) +
                    String.format(" on %s", My.Device.getDeviceModel()) +
                    String.format(" Android OS Version: %s", My.Device.getOsVersion());
            sendEmail.putExtra(android.content.Intent.EXTRA_TEXT, text);

            /* Send it off to the Activity-Chooser */
            ArrayList<Uri> uris = new ArrayList<Uri>();
            if (exists)
                uris.add(FileProvider.getUriForFile(context, My.Application.getPackageName() + ".fileprovider", errFileLocation));
            if (existslgcat)
                uris.add(FileProvider.getUriForFile(context, My.Application.getPackageName() + ".fileprovider", lgcatFileLocation));

            sendEmail.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            context.startActivity(Intent.createChooser(sendEmail, "Sending email..."));

        } catch (Throwable t) {
            ContextHelper.makeToast(ContextHelper.getContext(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
            LogHelper.error(t);
        }
    }

    /**
     * If an SMS was sent, "send again" is shown and timed from the sent time. Otherwise "need
     * help" is shown and startTime is set to 0, so updateTimer enables both buttons at once.
     */
    private void populateFields() {
        headerText.setText(user.getApiClient().getFormattedPhone());
        // Written through setCodeText, so restoring the saved code does not submit it again.
        setCodeText(user.getApiClient().getSmsCode());

        if (user.getApiClient().isSmsSent()) {
            sendAgainButton.setVisibility(View.VISIBLE);
            needHelpButton.setVisibility(View.GONE);

            startTime = user.getApiClient().getSmsSentTime();
            updateTimer();
        } else {
            sendAgainButton.setVisibility(View.GONE);
            needHelpButton.setVisibility(View.VISIBLE);

            startTime = 0;
            updateTimer();
        }
    }

    private void saveEnteredCode() {
        final String code = getEnteredCode();
        user.getApiClient().setSmsCode(code);
    }

    /**
     * Acts only when the trimmed entry has exactly getDigits characters. When a_allowInvalid is
     * false and the session holds a non-empty token, the saved code must end with that token. For
     * example, with token "34", the code "1234" goes on to verifyCode while "1243" toasts and
     * stops. Typing passes false; IME Next passes true and skips the comparison.
     */
    private void checkCode(boolean a_allowInvalid) {
        if (getEnteredCode().length() == pinEntryView.getDigits()) {
            saveEnteredCode();
            SessionState s = authManager.getPhoneHandler().getVerification().getSessionState();
            if (!a_allowInvalid && !TextUtils.isEmpty(s.getToken()) && !user.getApiClient().getSmsCode().endsWith(s.getToken())) {
                ContextHelper.makeToastFromResource(ContextHelper.getContext(), R.string.you_entered_an_invalid_sms_code, Toast.LENGTH_SHORT).show();
                return;
            }
            authManager.getPhoneHandler().verifyCode();
        }
    }

    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    /*
     *  Event handlers
     *
     *
     */

    @Override
    public void onClick(View a_view) {
        if (a_view.getId() == backButton.getId()) {
            goBack();
        } else if (a_view.getId() == sendAgainButton.getId()) {
            // Clearing the view fires the watcher, but an empty entry is shorter than the digit
            // count, so no check runs. The empty code is then saved before the resend request.
            pinEntryView.setText("");
            saveEnteredCode();
            authManager.getPhoneHandler().resendSms();
        } else if (a_view.getId() == needHelpButton.getId()) {
            sendSupportEmail();
        }
    }

    /*
     *  Overrides
     *
     *
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginregphonesmscode, container, false);
    }

    @Override
    public boolean onKeyDown(int a_keyCode, KeyEvent a_event) {
        if (a_keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        saveEnteredCode();
        // Unregistering on pause keeps the presenter from writing codes into a view that is not in
        // the foreground.
        authManager.getPhoneHandler().setCodeListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        populateFields();
        // Registered after populateFields, so a code delivered now overwrites the restored one
        // rather than the other way round.
        authManager.getPhoneHandler().setCodeListener(smsListener);
    }

    /**
     * The tag is non-null only during this setText, so the watcher skips checkCode for codes
     * written here. Clearing it afterwards re-enables checks for typed input.
     */
    private void setCodeText(String code) {
        pinEntryView.setTag(true);
        pinEntryView.setText(code);
        pinEntryView.setTag(null);
    }


    private final PhoneLoginPresenter.Listener smsListener = new PhoneLoginPresenter.Listener() {
        @Override
        public void onStepChanged(String a_code) {
            super.onStepChanged(a_code);
            // A delivered code is only shown, not checked, because setCodeText suppresses the
            // watcher.
            setCodeText(a_code);
        }
    };

    @Override
    public void onViewCreated(View a_view, Bundle a_savedInstanceState) {
        super.onViewCreated(a_view, a_savedInstanceState);
        ActivityLogin parent = (ActivityLogin) getActivity();
        this.user = parent.getLoginSession();
        this.authManager = parent.getPresenter();
        this.listener = (SmsListener) parent.getHandler(ActivityLogin.LoginStep.RegPhoneSmsCode);
        bindViews(a_view);
    }
}
