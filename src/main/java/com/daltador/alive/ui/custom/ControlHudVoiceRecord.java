/*
 * Shows the live recording state: a status hint, an amplitude area, a delay spinner and a
 * ControlRecordProgress circle. handleVoiceArgs dispatches on startValue: 0 or 3 update the hint
 * from endValue, 4 feeds stepValue and maxValue to the circle, and other codes are ignored.
 * showStatusView and showDelayView swap which group is visible.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HudInputVoiceArgs;

public class ControlHudVoiceRecord extends RelativeLayout {

    private TextView statusText;
    private ControlRecordProgress progressView;
    private View amplitudeRoot;
    private View progressDelayView;

    public ControlHudVoiceRecord(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private void onBindFinished() {
    }

    private void findViews() {
        statusText = findViewById(R.id.txt);
        progressView = findViewById(R.id.recordProgress);
        amplitudeRoot = findViewById(R.id.rootAmplitude);
        progressDelayView = findViewById(R.id.progressDelay);
    }

    private void updateProgress(HudInputVoiceArgs args) {
        // setProgress already invalidates, so the call that follows only repeats the redraw
        // request.
        progressView.setProgress(args.stepValue, args.maxValue);
        progressView.invalidate();
    }

    /**
     * endValue 0 shows release_to_finish and 1 shows release_to_cancel; null or any other value
     * leaves the text unchanged.
     */
    private void updateStatusText(Integer endValue) {
        if (endValue == null) {
            return;
        }
        switch (endValue) {
            case 0: {
                statusText.setText(ContextHelper.getString(R.string.release_to_finish));
                break;
            }
            case 1: {
                statusText.setText(ContextHelper.getString(R.string.release_to_cancel));
                break;
            }
        }
    }

    public void resetProgress() {
        // The 25/100 ratio is eased to about 0.16, so about a sixth of the circle shows after a
        // reset.
        progressView.setProgress(25, 100);
        progressView.invalidate();
    }

    public void showStatusView() {
        statusText.setVisibility(VISIBLE);
        amplitudeRoot.setVisibility(VISIBLE);
        progressDelayView.setVisibility(INVISIBLE);
    }

    public void showDelayView() {
        statusText.setVisibility(INVISIBLE);
        amplitudeRoot.setVisibility(INVISIBLE);
        progressDelayView.setVisibility(VISIBLE);
    }

    public void handleVoiceArgs(HudInputVoiceArgs voiceArgs) {
        if (voiceArgs.startValue == 3 || voiceArgs.startValue == 0) {
            // A null endValue is passed as 0, so the hint falls back to release_to_finish on this
            // path.
            updateStatusText(voiceArgs.endValue == null ? 0 : voiceArgs.endValue);
        } else if (voiceArgs.startValue == 4) {
            updateProgress(voiceArgs);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
        onBindFinished();
    }

}
