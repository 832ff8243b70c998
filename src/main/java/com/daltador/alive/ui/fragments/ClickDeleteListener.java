/*
 * Handles the yes button of the delete-confirmation dialog opened from the tap menu, sending the
 * captured comment's id and its adapter position to the fragment's presenter for deletion.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

class ClickDeleteListener  implements DialogInterface.OnClickListener {
    final MomentCommentFragment  fragment;
    final MomentCommentInfo   info;
    final int  position;
    ClickDeleteListener(MomentCommentFragment fragment, MomentCommentInfo info, int position) {
        this. fragment = fragment;
        this. info= info;
        this. position = position;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        MomentCommentFragment.getPresenter ( fragment).deleteComment( info.getId(), position);
    }
}
