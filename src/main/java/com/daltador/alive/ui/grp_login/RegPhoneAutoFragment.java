/*
 * Shows the waiting screen for automatic phone-call verification, with a one-minute countdown from
 * the call start time held by the session's API client and a button to ask for an SMS instead. The
 * countdown reschedules itself: updateTimer posts timerRunnable to a main-thread Handler every 500
 * ms while time remains. When it reaches zero it enables the SMS button. The back button, the back
 * key and the SMS request all go to the presenter's phone handler.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.LoginFlow;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.Tag;

import java.util.Calendar;

public class RegPhoneAutoFragment extends Fragment implements IKeyDownHandler, View.OnClickListener {
    public interface PhoneAutoListener extends Tag {

    }

    private View backButton;
    private View smsInsteadButton;
    private View timerPanel;
    private TextView timerText;
    private TextView headerTimerText;
    private TextView infoText;
    private TextView headerText;
    private PhoneAutoListener namePasswordFragment;

    private LoginSession user;

    private LoginFlow authManager;

    /**
     * Bound to the main looper so the posted timer runs on the UI thread, where updateTimer may
     * touch views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Calendar calendar;
    /**
     * A value of 0 means no call start time is known. The countdown then stays at zero and the
     * timer panel is hidden.
     */
    private long startTime;

    private void bindViews(View a_rootView) {
        headerText = a_rootView.findViewById(R.id.txtHeader);
        headerTimerText = a_rootView.findViewById(R.id.txtHeaderTimer);
        timerText = a_rootView.findViewById(R.id.txtTimer);
        infoText = a_rootView.findViewById(R.id.txtInfo);
        backButton = a_rootView.findViewById(R.id.btnBack);
        smsInsteadButton = a_rootView.findViewById(R.id.btnSmsInstead);
        timerPanel = a_rootView.findViewById(R.id.pnlTimer);
    }

    /**
     * Besides looking up the views, this sets the timer label and attaches the click listeners;
     * onViewCreated calls it after bindViews.
     */
    private void setupViews(View a_rootView) {

        headerText = a_rootView.findViewById(R.id.txtHeader);
        headerTimerText = a_rootView.findViewById(R.id.txtHeaderTimer);
        timerText = a_rootView.findViewById(R.id.txtTimer);
        infoText = a_rootView.findViewById(R.id.txtInfo);
        backButton = a_rootView.findViewById(R.id.btnBack);
        smsInsteadButton = a_rootView.findViewById(R.id.btnSmsInstead);
        timerPanel = a_rootView.findViewById(R.id.pnlTimer);

        headerTimerText.setText(ContextHelper.getString(R.string.time_remaining) + ":");

        backButton.setOnClickListener(this);
        smsInsteadButton.setOnClickListener(this);
    }

    private void goBack() {
        authManager.getPhoneHandler().back();
    }

    /**
     * Re-reads the start time from the session each time, so a call restarted while the fragment
     * was paused is picked up on resume.
     */
    private void startTimer() {
        startTime = user.getApiClient().getCallStartTime();
        updateTimer();
    }


    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            updateTimer();
        }
    };


    /**
     * Cancels any pending tick first, so calls from both onViewCreated and onResume never leave
     * two tick chains running. For example, a call started 20000 ms ago leaves 40000 ms and shows
     * "00:40". One started 75000 ms ago goes negative, is clamped to 0, shows "00:00" and enables
     * the SMS button.
     */
    private void updateTimer() {
        if (timerText != null) {
            handler.removeCallbacks(timerRunnable);
            long delta = 0;
            if (startTime > 0) {
                delta = 60000L - (System.currentTimeMillis() - startTime);
                if (delta < 0)
                    delta = 0;
            }

            // The panel depends only on whether a start time exists, not on whether time remains,
            // so it stays visible at "00:00" after expiry.
            int requiredVisibility = startTime == 0 ? View.INVISIBLE : View.VISIBLE;
            if (timerPanel.getVisibility() != requiredVisibility)
                timerPanel.setVisibility(requiredVisibility);

            if (delta > 0) {
                // The SMS button stays disabled for the whole minute.
                if (smsInsteadButton.isEnabled())
                    smsInsteadButton.setEnabled(false);

                Calendar c = getCalendar();
                c.setTimeInMillis(delta);

                // Minutes are whole 60000 ms blocks and seconds are the remainder within the
                // minute. For example, 59500 ms shows "00:59", since integer division drops the
                // half second.
                String time = String.format("%02d:%02d", delta / 60000, (delta / 1000) % 60);
                timerText.setText(time);
                // Ticking every 500 ms keeps the shown seconds at most half a second behind the
                // real remaining time.
                handler.postDelayed(timerRunnable, 500);
            } else {
                timerText.setText("00:00");
                smsInsteadButton.setEnabled(true);
            }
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
        } else if (a_view.getId() == smsInsteadButton.getId()) {
            authManager.getPhoneHandler().requestSmsInstead();
        }
    }

    /*
     *  Overrides
     *
     *
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the layout root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.fragment_loginregphoneauto, null);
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
    public void onResume() {
        super.onResume();
        startTimer();
    }

    @Override
    public void onViewCreated(View a_view, Bundle a_savedInstanceState) {
        super.onViewCreated(a_view, a_savedInstanceState);
        ActivityLogin parent = (ActivityLogin) getActivity();
        this.user = parent.getLoginSession();
        this.authManager = parent.getPresenter();
        this.namePasswordFragment = (PhoneAutoListener) parent.getHandler(ActivityLogin.LoginStep.RegPhoneAuto);
        bindViews(a_view);
        setupViews(a_view);
        // The timer is started here and again in onResume; the removeCallbacks in updateTimer
        // keeps this to a single running chain.
        startTimer();
    }
}
