/*
 * Binds a settings layout with a LinearLayout root to typed references for a value panel, a
 * progress bar, a RelativeLayout container, an edit stub and a nested header binding. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * view to bind. Both paths end in bind, which looks up each required child once and throws as soon
 * as one is absent. All references are final, so they describe the view tree as it was when bind
 * ran.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class LayoutSettingsLinesvaluesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pnlValues;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RelativeLayout rootPnlValues;

    /**
     * Holds the ViewStub itself; once the stub is inflated it replaces itself in its parent, so
     * this reference then points to a view that is no longer in the live tree.
     */
    @NonNull
    public final ViewStub stubViewEdit;

    /**
     * A nested binding over the included header view, so the header's own children are reached
     * through it rather than through fields of this class.
     */
    @NonNull
    public final ControlSettingsTxtheaderBinding txtHeader;

    private LayoutSettingsLinesvaluesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pnlValues, @NonNull ProgressBar progress, @NonNull RelativeLayout rootPnlValues, @NonNull ViewStub stubViewEdit, @NonNull ControlSettingsTxtheaderBinding txtHeader) {
        this.rootView = rootView;
        this.pnlValues = pnlValues;
        this.progress = progress;
        this.rootPnlValues = rootPnlValues;
        this.stubViewEdit = stubViewEdit;
        this.txtHeader = txtHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsLinesvaluesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsLinesvaluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed with attach false so the inflater can still build layout params from it
        // without adding the view; the next step adds the view when asked, and bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.layout_settings_linesvalues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsLinesvaluesBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it naming the view that was missing; for
        // example, if the progress bar is absent, id stays R.id.progress and the rootPnlValues,
        // stubViewEdit and txtHeader lookups never run.
        missingId: {
            id = R.id.pnlValues;
            LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
            if (pnlValues == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rootPnlValues;
            RelativeLayout rootPnlValues = ViewBindings.findChildViewById(rootView, id);
            if (rootPnlValues == null) {
                break missingId;
            }

            id = R.id.stubViewEdit;
            ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (stubViewEdit == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            // The header is found as a plain View, because only its id is checked here; its typed
            // children come from binding it on the following line.
            View txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }
            ControlSettingsTxtheaderBinding binding_txtHeader = ControlSettingsTxtheaderBinding.bind(txtHeader);

            // The root is cast to LinearLayout, so a layout whose root is another type fails here
            // with a ClassCastException instead of the missing-view message.
            return new LayoutSettingsLinesvaluesBinding((LinearLayout) rootView, pnlValues, progress,
                    rootPnlValues, stubViewEdit, binding_txtHeader);
        }
        // Reached only through a break; the resource name of the failing id is placed in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
