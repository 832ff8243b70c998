/*
 * Wraps a VideoChatSettingDialog reference so it can be passed as one object and read back through
 * getDialog.
 */
package events;

import com.daltador.alive.ui.dialogs.VideoChatSettingDialog;

public class DialogHolder {
    private VideoChatSettingDialog dialog;

    public DialogHolder(VideoChatSettingDialog dialog) {
        this.dialog = dialog;
    }

    public VideoChatSettingDialog getDialog() {
        return dialog;
    }
}
