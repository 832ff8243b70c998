/*
 * Shows the waiting state of an automatic phone verification with a one-minute countdown, and
 * hands the user's choices to a VerifyPhoneAutoListener. setVerifyInfo stores the verification
 * and, once the views are bound, reads its wait start as the time of the last send. updateTimer
 * then redraws the countdown every half second on the main thread and keeps the SMS fallback
 * button disabled until the minute is over. Cancel, SMS instead and a developer-only context menu
 * of named outcomes are forwarded to the listener. onResume decides whether the developer button
 * is shown.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.core2.AppConfig;
import app.model3.PhoneVerification;

import java.util.Calendar;

public class VerifyPhoneAutoFragment extends BaseNestedFragment implements View.OnClickListener {
    private VerifyPhoneAutoListener listener;
    private PhoneVerification verifyInfo;
    private TextView headerText;
    private TextView timerText;
    private TextView infoText;
    private TextView headerTimerText;
    private View cancelButton;
    private View smsButton;
    private View devOptionButton;
    private View timerPanel;
    private Calendar calendar;
    /**
     * Start of the last send as a millisecond timestamp; 0 means nothing was sent and hides the
     * timer panel.
     */
    private long lastSendTime;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * updateTimer posts this again while time remains, which keeps the countdown ticking on the
     * main looper.
     */
    private Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            updateTimer();
        }
    };
    private ContextMenuPopup contextMenu;

    public Calendar getCalendar() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public void setVerifyInfo(PhoneVerification info) {
        // May be called before the view exists; refreshFromInfo then returns early, and setupViews
        // applies the info once the views are bound.
        verifyInfo = info;
        refreshFromInfo();
    }

    public void setListener(VerifyPhoneAutoListener l) {
        listener = l;
    }

    private void updateTimer() {
        if (timerText == null) return;
        // Removing any queued tick first keeps only one pending callback, even when updateTimer is
        // also called from onResume or refreshFromInfo.
        handler.removeCallbacks(timerTask);
        // Countdown of one minute since the last send; SMS fallback stays disabled until it ends
        long diff;
        if (lastSendTime <= 0) {
            diff = 0;
        } else {
            diff = System.currentTimeMillis() - lastSendTime;
            // For a send 15000 ms ago the remainder is 45000 ms, shown as 00:45 because 45000 /
            // 60000 = 0 minutes and 45000 / 1000 % 60 = 45 seconds; anything past a minute is
            // clamped to 0.
            diff = 60000 - diff;
            if (diff < 0) diff = 0;
        }
        int timerVisibility = lastSendTime == 0 ? View.INVISIBLE : View.VISIBLE;
        if (timerPanel.getVisibility() != timerVisibility) {
            timerPanel.setVisibility(timerVisibility);
        }
        if (diff > 0) {
            if (smsButton.isEnabled()) {
                smsButton.setEnabled(false);
            }
            Calendar cal = getCalendar();
            cal.setTimeInMillis(diff);
            timerText.setText(String.format("%02d:%02d", diff / 60000, (diff / 1000) % 60));
            // Ticking every 500 ms keeps the shown second within half a second of the real
            // remainder.
            handler.postDelayed(timerTask, 500);
        } else {
            timerText.setText("00:00");
            // When no time remains, including when nothing was sent, the SMS fallback is enabled.
            smsButton.setEnabled(true);
        }
    }

    private void refreshFromInfo() {
        // headerText stays null until bindViews runs, so this returns early until the view exists.
        if (verifyInfo == null || headerText == null) return;
        lastSendTime = verifyInfo.getAutoWaitStart();
        updateTimer();
    }

    private void setupViews() {
        headerTimerText.setText(ContextHelper.getString(R.string.time_remaining) + ":");
        cancelButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
        devOptionButton.setOnClickListener(this);
        refreshFromInfo();
    }

    private void bindViews(View rootView) {
        headerText = (TextView) rootView.findViewById(R.id.txtHeader);
        headerTimerText = (TextView) rootView.findViewById(R.id.txtHeaderTimer);
        timerText = (TextView) rootView.findViewById(R.id.txtTimer);
        infoText = (TextView) rootView.findViewById(R.id.txtInfo);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        smsButton = rootView.findViewById(R.id.btnSmsInstead);
        devOptionButton = rootView.findViewById(R.id.btnDevOption);
        timerPanel = rootView.findViewById(R.id.pnlTimer);
    }

    private void showContextMenu() {
        // Only one menu is open at a time; onMenuDismissed clears the field so that the next tap
        // can open another.
        if (contextMenu != null) return;
        Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
        if (activity == null) return;
        contextMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onItemSelected(int itemId) {
                if (verifyInfo == null) return;
                // Selections are dropped until both the verification and the views are present;
                // item ids go to the listener unchanged.
                if (cancelButton == null) return;
                if (listener != null) {
                    listener.onContextMenuItem(verifyInfo, itemId);
                }
            }

            @Override
            public void onMenuDismissed() {
                contextMenu = null;
            }
        }).setLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu).setItemLayoutResId(com.daltador.alive.common.R.layout.layout_context_menu_item);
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
        // A failure to show the popup is logged instead of thrown.
        try {
            contextMenu.show(activity, devOptionButton, 0, 0);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by comparing view ids; the SMS choice passes the current
        // verification, which is null if none was set.
        if (view.getId() == cancelButton.getId()) {
            if (listener != null) listener.onCancel();
        } else if (view.getId() == smsButton.getId()) {
            if (listener != null) listener.onSmsInstead(verifyInfo);
        } else if (view.getId() == devOptionButton.getId()) {
            showContextMenu();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphoneauto, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The developer button is shown and clickable only in developer mode; otherwise the view
        // is hidden and its listener removed, which overrides the listener set in setupViews.
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode()) {
            devOptionButton.setOnClickListener(this);
            devOptionButton.setVisibility(View.VISIBLE);
        } else {
            devOptionButton.setOnClickListener(null);
            devOptionButton.setVisibility(View.GONE);
        }
        // Restarts the countdown when the fragment returns to the foreground, so the shown time
        // catches up with the clock.
        updateTimer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setupViews();
    }

    public interface VerifyPhoneAutoListener {
        void onCancel();

        void onSmsInstead(PhoneVerification verification);

        void onContextMenuItem(PhoneVerification verification, int itemId);
    }
}
