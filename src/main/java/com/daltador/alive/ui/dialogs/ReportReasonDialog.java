/*
 * Lets the user pick a report reason from a list and then either files the report at once or opens
 * a detail dialog for "other". The request is rebuilt from the arguments on every click. For a
 * plain reason, the request gets the reason string and the hosting activity's class name as its
 * source, and ReportTask sends it on the shared pool executor.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.core.ExecutorPools;
import app.model2.BaseTaskListener;
import app.reporting.ReportTask;

public class ReportReasonDialog extends TaggedDialogFragment implements DialogInterface.OnClickListener {
    /**
     * The indexes must line up with the items of report_user_reasons, because the click position
     * picks the reason string from this array.
     */
    private static String[] reasons = {
            "inappropriate avatar",
            "sexual pics",
            "spam",
            "harrasment",
            "fraud",
            "other"
    };

    public static ReportReasonDialog newInstance(UserSessionContext userProfile, ReportTask.ReportRequest arguments, BaseTaskListener model) {
        ReportReasonDialog dialog = new ReportReasonDialog();
        dialog.setUserProfile(userProfile);
        dialog.saveToArguments(arguments);
        dialog.setModel(model);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ReportTask.ReportRequest request = createFromArguments();
        switch (i) {
            // -2 is DialogInterface.BUTTON_NEGATIVE, the cancel button, which reports nothing.
            case -2:
                return;
            // Position 5 is "other" in the reasons array.
            case 5:
                // "other" asks for a detailed reason
                ReportDialog dialog = ReportDialog.newInstance(userProfile, request, model);
                dialog.show(getFragmentManager(), "DetailReasonDialog");
                break;
            default:
                request.setSource(getActivity().getClass().getSimpleName());
                request.setReason(reasons[i]);
                ReportTask task = new ReportTask(userProfile, request, model);
                task.executeOnExecutor(ExecutorPools.poolExecutor);
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A getWhat value of 0 picks the user-report title; any other value picks the post/comment
        // title.
        if (getWhat() == 0) {
            builder.setTitle(R.string.report_user_reason_title);
        } else {
            builder.setTitle(R.string.report_post_comment_reason_title);
        }
        builder.setItems(R.array.report_user_reasons, this);
        builder.setNegativeButton(R.string.app_cancel, this);
        return builder.create();
    }
}
