/*
 * Implements AnchorTipDialog.TipListener while keeping a final reference to the dialog passed to
 * its constructor.
 */
package com.daltador.alive.ui.activities;

import com.daltador.alive.ui.dialogs.AnchorTipDialog;

public final class DialogListenerAdapter implements AnchorTipDialog.TipListener {
    public final AnchorTipDialog dialog;

    public DialogListenerAdapter(AnchorTipDialog dialog) {
        this.dialog = dialog;
    }
}
