/*
 * Manages the press-and-hold record button and the indicators around it. Touches on the button go
 * to a RecordTouchListener, which after the audio permission check calls updateRecordingUi and the
 * controller. The controller in turn drives this view through the RecordProgressView methods,
 * switching between the delay and recording states and moving the progress bar. The
 * package-private fields recording, controller, threshold and stateListener are read directly by
 * the touch and permission helpers, so they are state shared with those classes. setController
 * must be called before a touch or stopRecording reaches the controller.
 */
package app.record;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public class RecordButtonPanel extends BaseServiceHolder implements RecordController.RecordProgressView, View.OnClickListener {
    /**
     * One listener instance per panel; it keeps its pressed flag from one touch event to the next.
     */
    private final View.OnTouchListener touchListener = new RecordTouchListener(this);
    private final View rootView;
    RecordController controller;
    // margin around the record button within which a release still counts as inside
    float threshold = My.Device.getScreenHeight() * 0.1f;
    /**
     * True between updateRecordingUi(true) and updateRecordingUi(false); stopRecording and the
     * touch listener act only while it is set.
     */
    boolean recording;
    RecordControlListener stateListener;
    private TextView recordButton;
    private View dorbenoButton;
    private View dorbenoPanel;
    private TextView recordingText;
    private ControlRecordProgress progressBar;
    private View micPanel;
    private View delayProgress;
    private RecordActionListener callback;

    public RecordButtonPanel(UserSessionContext session, View rootView, RecordActionListener callback, RecordControlListener stateListener) {
        super(session);
        this.rootView = rootView;
        this.stateListener = stateListener;
        this.callback = callback;
        recordButton = rootView.findViewById(R.id.btnRecord);
        dorbenoButton = rootView.findViewById(R.id.btnRecordDorbeno);
        dorbenoPanel = rootView.findViewById(R.id.pnlRecordDorbeno);
        recordingText = rootView.findViewById(R.id.txtRecording);
        progressBar = rootView.findViewById(R.id.recordProgress);
        micPanel = rootView.findViewById(R.id.pnlBackMic);
        delayProgress = rootView.findViewById(R.id.progressDelay);
        progressBar.setColor(R.color.lrp_orange18);
        dorbenoButton.setOnClickListener(this);
        recordButton.setOnTouchListener(touchListener);
    }

    Context getAppContext() {
        return ContextHelper.getContext();
    }

    /**
     * Every call, whether starting or stopping, tells the state listener to enter record mode
     * before the UI changes.
     */
    void updateRecordingUi(boolean isRecording) {
        if (stateListener != null) {
            stateListener.onSwitchToRecordMode();
        }
        recording = isRecording;
        if (isRecording) {
            micPanel.setBackgroundResource(R.drawable.skin_record_border);
            rootView.setBackgroundColor(ContextHelper.getColor(R.color.lrp_back_record));
            recordingText.setVisibility(View.VISIBLE);
            dorbenoPanel.setVisibility(View.GONE);
            recordButton.setTextColor(ContextHelper.getColor(R.color.white));
            recordButton.setBackgroundResource(R.drawable.btn_oval_red);
        } else {
            // Resets the hint to the finish text, so the next recording does not begin by showing
            // the cancel text.
            updateHint(false);
            micPanel.setBackgroundResource(R.drawable.skin_record_aqua);
            rootView.setBackgroundColor(ContextHelper.getColor(R.color.transparent));
            recordingText.setVisibility(View.GONE);
            dorbenoPanel.setVisibility(View.VISIBLE);
            recordButton.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            recordButton.setBackgroundResource(R.drawable.btn_oval_gray_light);
            progressBar.setVisibility(View.GONE);
            delayProgress.setVisibility(View.GONE);
        }
    }

    /**
     * outside comes from the touch listener: true when the finger has moved beyond the button plus
     * threshold.
     */
    void updateHint(boolean outside) {
        if (outside) {
            recordingText.setText(ContextHelper.getString(R.string.release_to_cancel));
        } else {
            recordingText.setText(ContextHelper.getString(R.string.release_to_finish));
        }
    }

    @Override
    public void showRecordingState() {
        recordingText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the delay indicator's space in the layout.
        delayProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateProgress(int current, int total) {
        progressBar.setProgress(current, total);
        progressBar.invalidate();
    }

    @Override
    public void showDelayState() {
        // The recording text is hidden but keeps its space, while the progress bar is removed from
        // the layout.
        recordingText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        delayProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetProgress() {
        // Resets the bar to 25 of 100, a quarter full, not to empty.
        progressBar.setProgress(25, 100);
        progressBar.invalidate();
    }

    public void stopRecording() {
        // updateRecordingUi(false) clears recording, so a second call, or a call with no recording
        // running, stops nothing and requests no animation.
        if (recording) {
            updateRecordingUi(false);
            controller.finishRecording();
            if (stateListener != null) {
                stateListener.onAnimateRequested();
            }
        }
    }

    @Override
    public void setController(RecordController c) {
        this.controller = c;
    }

    public void setRootVisible(boolean isVisible) {
        rootView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The record button has no click listener here, only the touch listener, so this handles the
     * dorbeno button alone.
     */
    @Override
    public void onClick(View view) {
        // When callback is null, dorbeno clicks are ignored.
        if (view.getId() == dorbenoButton.getId() && callback != null) {
            callback.onDorbenoRequested();
        }
    }
}
