/*
 * Runs the comment deletion once the user confirms the dialog opened from MomentInfoFragment's
 * long-press menu. It passes the comment's id and its data index to the fragment's presenter.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {

    final MomentInfoFragment fragment;
    final MomentCommentInfo comment;
    /**
     * Data index of the comment in the adapter's list, not counting the header rows. It is taken
     * from the long-pressed row.
     */
    final int position;

    DeleteCommentConfirmListener(MomentInfoFragment fragment, MomentCommentInfo comment, int position) {
        this.fragment = fragment;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MomentInfoFragment.getPresenter(fragment).deleteComment(comment.getId(), position);
    }
}
