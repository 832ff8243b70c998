/*
 * Shows a small centered overlay while a voice clip is recorded, with a stack of eight bars for
 * the input level and a hint that changes when the gesture enters cancel mode. The presenter is
 * attached from outside and also serves as the lifecycle observer. initData builds the bars and
 * then starts recording. The presenter then drives the dialog through showVolumeLevel,
 * setRecording and onRecordingLimit.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import app.contract.ChatAudioRecordPresenterContract;
import app.contract.LiveCountView;

public class ChatAudioRecordDialog extends BaseDialogFragment implements LiveCountView {

    /**
     * Kept only in this field and never placed in the arguments bundle, so each instance needs
     * setActionCallback or setPresenter before createLifecycleObserver or initData reach it.
     */
    private ChatAudioRecordPresenterContract presenter;
    private View recordView;
    private View recordCancelView;
    private LinearLayout amplitudeContainer;
    private TextView tipText;

    /**
     * Builds the bars from the top down: i runs 7 to 0 and the width argument is 9 + 3 * i, so the
     * top bar gets 30 and the bottom bar 9, each 4 high. Every bar but the first gets a top margin
     * of 4. Clearing first keeps a repeated call from doubling the stack.
     */
    private void drawAmplitudeBars() {
        amplitudeContainer.removeAllViews();
        for (int i = 7; i >= 0; i--) {
            View item = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(9 + 3 * i), (int) My.Device.dpToPixels(4));
            if (i != 7) {
                layoutParams.topMargin = (int) My.Device.dpToPixels(4);
            }
            item.setLayoutParams(layoutParams);
            amplitudeContainer.addView(item);
        }
    }

    public static ChatAudioRecordDialog newInstance() {
        Bundle bundle = new Bundle();
        ChatAudioRecordDialog fragment = new ChatAudioRecordDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_audio_record;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    /**
     * Relies on initControls having set amplitudeContainer and on a presenter already being
     * attached.
     */
    @Override
    protected void initData() {
        drawAmplitudeBars();
        presenter.startRecording();
    }

    public void setActionCallback(ChatAudioRecordPresenterContract actionCallback) {
        presenter = actionCallback;
    }

    @Override
    public void showVolumeLevel(int amplitude) {
        // Child index count - 1 - i maps i = 0 to the bottom, narrowest bar, so the level fills
        // from the bottom up: a bar is white when i < amplitude and dimmed otherwise. Amplitude 3
        // lights the three bottom bars, 0 or less dims all eight, and 8 or more lights them all.
        for (int i = amplitudeContainer.getChildCount() - 1; i >= 0; i--) {
            View item = amplitudeContainer.getChildAt(amplitudeContainer.getChildCount() - 1 - i);
            if (i > amplitude - 1) {
                item.setBackgroundColor(getResources().getColor(R.color.lrp_white_transparency4));
            } else {
                item.setBackgroundColor(getResources().getColor(R.color.lrp_white));
            }
        }
    }

    @Override
    protected void initControls(View root) {
        recordView = root.findViewById(R.id.viewRecord);
        recordCancelView = root.findViewById(R.id.viewRecordCancel);
        amplitudeContainer = root.findViewById(R.id.containerAmplitude);
        tipText = root.findViewById(R.id.tvTip);
    }

    @Override
    public void onRecordingLimit() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // FLAG_NOT_FOCUSABLE keeps this window from taking key input focus and lets touches
        // outside it reach the window behind. With the transparent background and zero dimAmount,
        // only the layout content shows over the screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        window.setLayout((int) My.Device.dpToPixels(200), (int) My.Device.dpToPixels(200));
    }

    @Override
    public void setPresenter(Object presenter) {
        setActionCallback((ChatAudioRecordPresenterContract) presenter);
    }

    @Override
    public void setRecording(boolean enable) {
        // Returns silently if called before initControls has found the views. True shows the
        // cancel view with the release-to-cancel tip; false restores the record view and the
        // slide-up tip.
        if (recordView == null || recordCancelView == null || tipText == null) return;
        if (enable) {
            recordCancelView.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.GONE);
            tipText.setText(ContextHelper.getString(R.string.release_finger_to_cancel));
        } else {
            recordCancelView.setVisibility(View.GONE);
            recordView.setVisibility(View.VISIBLE);
            tipText.setText(ContextHelper.getString(R.string.slip_up_to_cancel));
        }
    }
}
