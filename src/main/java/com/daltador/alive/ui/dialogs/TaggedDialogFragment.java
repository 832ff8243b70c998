/*
 * A DialogFragment base that stores a report request in its arguments as a type int ("What") and a
 * JSON string ("Tag"), and rebuilds it from them. It also carries a listener and a user profile
 * set through chainable setters.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;

import app.model2.BaseTaskListener;
import app.reporting.ReportTask;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.entities.profile.UserSessionContext;

public class TaggedDialogFragment extends androidx.fragment.app.DialogFragment {

    protected BaseTaskListener model;
    protected UserSessionContext userProfile;

    protected ReportTask.ReportRequest createFromArguments() {
        try {
            // Type 0 rebuilds a UserReport and any other type a CommentReport, both from the JSON
            // string. Any exception, such as missing arguments, is logged and null is returned.
            return getWhat() == 0 ? new ReportTask.UserReport(getArguments().getString("Tag")) :
                    new ReportTask.CommentReport(getArguments().getString("Tag"));
        } catch (Exception e) {
            LogWriter.logError(e);
        }

        return null;
    }

    protected int getWhat() {
        return getArguments().getInt("What");
    }

    /**
     * Replaces all existing arguments with just the type and the request's JSON form.
     */
    protected void saveToArguments(ReportTask.ReportRequest tag) {
        Bundle args = new Bundle();
        args.putInt("What", tag.getType());
        args.putString("Tag", tag.toJObject().toString());
        setArguments(args);
    }

    /**
     * Returns this so that it can be chained with setUserProfile.
     */
    protected TaggedDialogFragment setModel(BaseTaskListener value) {
        model = value;
        return TaggedDialogFragment.this;
    }

    protected TaggedDialogFragment setUserProfile(UserSessionContext value) {
        userProfile = value;
        return TaggedDialogFragment.this;
    }
}
