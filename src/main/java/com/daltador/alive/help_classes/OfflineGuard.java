/*
 * Exposes a volatile offline flag. checkOffline returns it and, only when it is true and
 * showMessage is set, first shows a short localized toast.
 */
package com.daltador.alive.help_classes;

import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class OfflineGuard {
    private volatile boolean offlineMode;

    public boolean checkOffline(final boolean showMessage) {
        if (offlineMode && showMessage) {
            ContextHelper.makeToast(ContextHelper.getContext(), ContextHelper.getString(R.string.feature_is_not_available_in_offline_mode), Toast.LENGTH_SHORT).show();
        }

        return offlineMode;
    }
}
