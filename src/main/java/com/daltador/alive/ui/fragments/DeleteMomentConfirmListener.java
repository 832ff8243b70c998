/*
 * Deletes the moment on screen once the user confirms the dialog from the card's action menu. It
 * reaches the presenter through the handler's fragment.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;

class DeleteMomentConfirmListener implements DialogInterface.OnClickListener {

    final MomentListClickHandler handler;

    DeleteMomentConfirmListener(MomentListClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MomentInfoFragment.getPresenter(handler.fragment).deleteMoment();
    }
}
