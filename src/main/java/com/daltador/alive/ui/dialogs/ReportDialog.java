/*
 * Asks the user for a report note in an AlertDialog and, on OK, runs a ReportTask. newInstance
 * saves the request object into the arguments, and it is rebuilt with createFromArguments at click
 * time. It is then filled with the typed reason and the hosting activity's simple class name, and
 * run on the shared pool executor with the stored user profile and listener. The OK button is
 * enabled only while the note is non-empty: onShow fetches the button and sets its first state,
 * and onTextChanged updates it on every edit.
 */
package com.daltador.alive.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;

import app.core.ExecutorPools;
import app.reporting.ReportTask;
import app.model2.BaseTaskListener;

public class ReportDialog extends TaggedDialogFragment
        implements DialogInterface.OnClickListener, TextWatcher,
        DialogInterface.OnShowListener {
    private EditText noteInput;
    private Button confirmButton;

    /**
     * Empty or null text disables OK. This relies on confirmButton having been fetched in onShow.
     */
    private void setConfirmEnabled(CharSequence sequence) {
        confirmButton.setEnabled(!TextUtils.isEmpty(sequence));
    }

    public static ReportDialog newInstance(UserSessionContext userProfile,
                                           ReportTask.ReportRequest model, final BaseTaskListener taskListener) {
        ReportDialog dialog = new ReportDialog();
        dialog.setUserProfile(userProfile);
        dialog.saveToArguments(model);
        dialog.setModel(taskListener);
        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The negative button also lands here and does nothing beyond the dialog closing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            final ReportTask.ReportRequest request = createFromArguments();
            request.setReason(noteInput.getText().toString());
            // getActivity() must be non-null here. The source recorded is the activity class's
            // simple name.
            request.setSource(getActivity().getClass().getSimpleName());
            new ReportTask(userProfile, request, model)
                    .executeOnExecutor(ExecutorPools.poolExecutor);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        noteInput = new EditText(getActivity());
        // Limits the note to 100 characters.
        noteInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        noteInput.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
        noteInput.addTextChangedListener(this);
        builder.setTitle(R.string.input_report_note);
        builder.setView(noteInput);
        builder.setPositiveButton(R.string.ok, this);
        builder.setNegativeButton(R.string.app_cancel, this);
        final AlertDialog dialog = builder.create();
        // The positive button exists only once the dialog is shown, so it is looked up in onShow
        // rather than here.
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setConfirmEnabled(s);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        confirmButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        setConfirmEnabled(noteInput.getText());
    }
}
