/*
 * Continues a record-button press once the audio permission request answers. It marks the touch as
 * pressed and, if the controller's length check passes, switches the panel to recording and begins
 * recording with the panel's environment.
 */
package app.record;

import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.help_classes.permissions.IPermissionListener;

class RecordPermissionCallback implements IPermissionListener {
    final RecordTouchListener touchListener;

    RecordPermissionCallback(RecordTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onPermissionResult(EPermission requestType, boolean renewPermission, boolean permissionGranted) {
        if (requestType == EPermission.RECORD_AUDIO) {
            // Goes on only when renewPermission is true and permissionGranted is false; any other
            // answer leaves pressed false, so later touch events ignore the press.
            if (renewPermission && !permissionGranted) {
                touchListener.pressed = true;
                if (!touchListener.panel.controller.isValidLength()) {
                    return;
                }
                touchListener.panel.updateRecordingUi(true);
                touchListener.panel.controller.beginRecording(touchListener.panel.getEnvironment());
            }
        }
    }
}
