/*
 * Shows a voice-chat notice whose OK button stays disabled during a short countdown. initData
 * starts a runnable on a main-looper Handler that ticks once a second until the button is enabled.
 * Close and cancel dismiss at any time; OK, when a ConfirmListener is set, calls it, saves the
 * notify flag in PowerConfig and dismisses. onDestroy removes any pending tick through release.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;

public class VoiceChatNotificationDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView cancelButton;
    private TextView okButton;
    private ImageView closeButton;

    private ConfirmListener confirmListener;
    /**
     * Counts down from 4 and is never reset. The first tick runs at once: 4→3 shows "(3s)", then
     * 2, 1 and 0 follow at one-second steps. The tick after "(0s)", about four seconds in, enables
     * the button.
     */
    private int countdownSeconds = 4;
    private Handler handler;
    private Runnable countdownRunnable;

    public interface ConfirmListener {
        void onConfirm();
    }

    public static VoiceChatNotificationDialog newInstance() {
        Bundle args = new Bundle();
        VoiceChatNotificationDialog fragment = new VoiceChatNotificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voice_chat_notification;
    }

    @Override
    protected void initData() {
        startCountdown();
    }

    public void release() {
        cancelCountdown();
        handler = null;
        countdownRunnable = null;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    private void startCountdown() {
        handler = new Handler(Looper.getMainLooper());

        countdownRunnable = new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds > 0) {
                    countdownSeconds--;
                    // The label is the confirm_2 string followed by the remaining seconds in
                    // brackets; the dimmed, disabled state is set again on every tick.
                    okButton.setText(ContextHelper.getString(R.string.confirm_2) + "(" + countdownSeconds + "s)");
                    okButton.setAlpha(0.5f);
                    okButton.setEnabled(false);
                    // release sets handler to null, so a tick that is already running stops
                    // rescheduling itself.
                    if (handler != null) {
                        handler.postDelayed(this, 1000);
                    }
                } else {
                    okButton.setAlpha(1f);
                    okButton.setText(ContextHelper.getString(R.string.confirm_2));
                    okButton.setEnabled(true);
                }
            }
        };

        // Posting without a delay makes the first tick, and so the first "(3s)" label, happen
        // right away.
        handler.post(countdownRunnable);
    }

    public void cancelCountdown() {
        if (handler != null) {
            // Only pending posts of this one runnable are removed, and nothing is done when the
            // countdown was never started.
            handler.removeCallbacks(countdownRunnable);
        }
    }

    @Override
    protected void initControls(View view) {
        cancelButton = view.findViewById(R.id.btnCancel);
        okButton = view.findViewById(R.id.btnOk);
        closeButton = view.findViewById(R.id.ivClose);

        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // Without a ConfirmListener, OK does nothing and the dialog stays open.
            if (confirmListener != null) {
                this.confirmListener.onConfirm();
                // The notify flag is stored after the listener runs and only on the confirm path.
                PowerConfig.getInstance().putNotify(true);
                dismiss();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown here keeps a delayed tick from touching okButton after the
        // fragment is destroyed.
        release();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
