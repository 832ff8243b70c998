/*
 * Turns touch events on the record button into recording actions. A press resets the pressed flag
 * and asks for the audio permission, whose callback may start recording. A release while recording
 * stops the UI and controller, with a short-sound toast when the take is too short and was
 * cancelled. A move switches the hint between finish and cancel by whether the finger is inside
 * the button plus the panel's threshold, and a cancel stops like a release. Returning true
 * consumes every event, so the button receives the whole gesture.
 */
package app.record;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ProgramControllerHelper;

class RecordTouchListener implements View.OnTouchListener {
    final RecordButtonPanel panel;
    boolean pressed;

    RecordTouchListener(RecordButtonPanel panel) {
        this.panel = panel;
    }

    // true when the touch point lies within the view bounds extended by the panel's threshold
    private boolean isInsideTouchArea(View view, MotionEvent event) {
        // getX and getY are relative to the view, so adding its left and top puts the point in the
        // parent's coordinates, the same as the bounds. Example: left 100, threshold 192 and
        // relative x -250 give x = -150, below 100 - 192 = -92, so the point is outside.
        int x = (int) (view.getLeft() + event.getX());
        int y = (int) (view.getTop() + event.getY());
        if (x >= view.getLeft() - panel.threshold &&
                y >= view.getTop() - panel.threshold &&
                x <= view.getRight() + panel.threshold &&
                y <= view.getBottom() + panel.threshold) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Cleared on each press, so later events are ignored until the permission callback
                // sets it.
                pressed = false;
                ProgramControllerHelper.getController().getPermissionExecutor().request(
                        ProgramControllerHelper.getController().getCurrentActivity(), EPermission.RECORD_AUDIO,
                        new RecordPermissionCallback(this));
                break;
            case MotionEvent.ACTION_UP:
                // Both flags are needed: recording is set by the panel UI, pressed by the
                // permission callback.
                if (panel.recording && pressed) {
                    panel.updateRecordingUi(false);
                    panel.controller.finishRecording();
                    // The release point picks the path; inside the area, the length check decides
                    // between the animation request and the toast.
                    if (isInsideTouchArea(view, event)) {
                        if (panel.controller.isLongEnough()) {
                            panel.controller.finishRecording();
                            if (panel.stateListener != null) {
                                panel.stateListener.onAnimateRequested();
                            }
                        } else {
                            if (panel.controller.isCancelled()) {
                                ContextHelper.makeToast(
                                        panel.getAppContext(),
                                        panel.getAppContext().getResources().getString(R.string.very_short_sound),
                                        Toast.LENGTH_SHORT).show();
                            }
                            panel.controller.finishRecording();
                        }
                    } else {
                        panel.controller.finishRecording();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (panel.recording && pressed) {
                    if (isInsideTouchArea(view, event)) {
                        panel.updateHint(false);
                    } else {
                        panel.updateHint(true);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A system-cancelled gesture stops the UI and the controller without length checks
                // or animation.
                if (panel.recording && pressed) {
                    panel.updateRecordingUi(false);
                    panel.controller.finishRecording();
                }
                break;
        }
        return true;
    }
}
