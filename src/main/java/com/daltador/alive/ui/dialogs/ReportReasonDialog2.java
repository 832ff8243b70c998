/*
 * Asks the user to confirm before reporting, then opens ReportReasonDialog to pick a reason. The
 * factories build a report request, store it in the arguments through saveToArguments and keep the
 * session and listener on the instance. OK and the don't-show-again button both continue to the
 * reason dialog, the latter after updating the user's preferences. When the preference check in
 * onCreate passes, the prompt is skipped and the reason dialog opens directly.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.model2.BaseTaskListener;
import app.reporting.ReportTask;

/**
 * 举报原因对话框
 */

public class ReportReasonDialog2 extends TaggedDialogFragment implements DialogInterface.OnClickListener {

    /**
     * Held only in memory, not in the arguments, which is why onCreate checks it for null.
     */
    private UserSessionContext user;


    private static ReportReasonDialog2 newInstance(UserSessionContext account, ReportTask.ReportRequest model) {
        // Same as create with no listener.
        return create(account, model, null);
    }

    private static ReportReasonDialog2 create(UserSessionContext account, ReportTask.ReportRequest model, BaseTaskListener listener) {
        ReportReasonDialog2 dialog = new ReportReasonDialog2();
        dialog.setUser(account);
        // The request lives in the arguments; showSelectReasonDialog rebuilds it with
        // createFromArguments.
        dialog.saveToArguments(model);

        dialog.setModel(listener);
        return dialog;
    }

    public static ReportReasonDialog2 newUserReport(UserSessionContext account, String reasonSource, String opponentId, int opponentGender, int type, String entryId, String pid, BaseTaskListener listener) {
        // Builds a CommentReport carrying type, pid and entry id plus the opponent and both
        // genders.
        ReportTask.CommentReport model = new ReportTask.CommentReport();
        model.setType(type);
        model.setPid(pid);
        model.setEntryId(entryId);
        model.setReasonSource(reasonSource);
        model.setOpponentId(opponentId);
        model.setOpponentGender(opponentGender);
        model.setCurrentGender(account.getAccount().getGender());
        return create(account, model, listener);
    }

    public static ReportReasonDialog2 newPostReport(UserSessionContext account, String reasonSource, String opponentId, int opponentGender) {
        // Builds a UserReport with no listener, type, pid or entry id.
        ReportTask.ReportRequest model = new ReportTask.UserReport();
        model.setReasonSource(reasonSource);
        model.setOpponentId(opponentId);
        model.setOpponentGender(opponentGender);
        model.setCurrentGender(account.getAccount().getGender());
        return newInstance(account, model);
    }

    private void showSelectReasonDialog() {
        // Passes the session, a request rebuilt from the arguments and the base's model to a new
        // ReportReasonDialog shown on this dialog's fragment manager.
        ReportReasonDialog.newInstance(this.user, createFromArguments(), model).show(this.getFragmentManager(), "SelectReasonReportUserDialog");
    }

    public ReportReasonDialog2 setUser(UserSessionContext account) {
        this.user = account;

        return this;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case Dialog.BUTTON_POSITIVE: {
                showSelectReasonDialog();
                break;
            }
            case Dialog.BUTTON_NEUTRAL: {
                // The neutral button is labelled do_not_show_again; it updates the user's
                // preferences and then continues exactly like OK.
                user.getPreferences().dismissReportUser();
                showSelectReasonDialog();
                break;
            }
            case Dialog.BUTTON_NEGATIVE: {
                // Cancel only closes the prompt.
                break;
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A recreated instance has no user, so it closes at once.
        if (user == null) {
            this.dismiss();
            return;
        }

        // With the preference set, the prompt closes and the reason dialog opens at once.
        if (user.getPreferences().isReportUserDontShowAgain()) {
            this.dismiss();
            showSelectReasonDialog();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.information);
        this.getArguments().getString("Tag");
        // getWhat() of 0 selects the user-report message; any other value selects the post and
        // comment message.
        if (this.getWhat() == 0) {//举报用户
            builder.setMessage(ContextHelper.getString(R.string.report_user_message));
        } else {//举报评论&举报帖子
            builder.setMessage(ContextHelper.getString(R.string.report_post_comment_message));
        }
        builder.setPositiveButton(R.string.ok, this);
        builder.setNeutralButton(R.string.do_not_show_again, this);
        builder.setNegativeButton(R.string.app_cancel, this);
        return builder.create();
    }
}
