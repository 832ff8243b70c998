/*
 * Keeps a StickersDialog in a public final field and implements that dialog's empty
 * StickersCallback interface.
 */
package com.daltador.alive.ui.dialogs;

public final class StickersCallbackHolder implements StickersDialog.StickersCallback {
    public final StickersDialog dialog;

    public StickersCallbackHolder(StickersDialog dialog) {
        this.dialog = dialog;
    }
}
