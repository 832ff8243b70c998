/*
 * Shows a notice that photos are disabled, unless photos were on when this object was built or a
 * dialog from this instance is already showing. The dialog has an OK button with an empty listener
 * and a second button that turns photos on in the user's settings.
 */
package app.chat5;

import android.app.Activity;
import android.content.DialogInterface;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;

public class PhotosDisabledDialog {
    /**
     * Non-null while a dialog from this instance is up; the dismiss listener resets it.
     */
    private DialogContainer dialog;
    /**
     * Read once in the constructor. The enable button changes the settings but not this field, so
     * this instance can show the dialog again.
     */
    private final boolean photosEnabled;
    private UserSessionContext user;

    public PhotosDisabledDialog(UserSessionContext user) {
        this.user = user;
        this.photosEnabled = user.getSettings().isPhotosEnabled();
    }

    public void showPhotosDisabledDialog(Activity context) {
        if (this.photosEnabled || this.dialog != null) {
            return;
        }
        this.dialog = Dialogs.createMessageDialog(context, null, ContextHelper.getString(R.string.disabled_photos_notification_message), ContextHelper.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }, null, null, ContextHelper.getString(R.string.disabled_photos_notification_btn), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PhotosDisabledDialog.this.user.getSettings().setPhotosEnabled(true);
            }
        });
        // Clearing the field on dismiss lets a later call show a new dialog.
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PhotosDisabledDialog.this.dialog = null;
            }
        });
        this.dialog.show();
    }
}
