/*
 * Binds a small settings layout that holds a LinearLayout root, a LinearLayout value panel and a
 * ViewStub for an edit view. The layout is either inflated through the inflate overloads or passed
 * in already inflated to bind. bind checks the two ids in order and throws on the first that is
 * missing.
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

import com.daltador.alive.R;

public final class LayoutSettingsRightlistvaluesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout pnlValues;

    /**
     * The stub reference stays fixed after binding; once the stub is inflated, it removes itself
     * from its parent, so this field no longer refers to a view in the tree.
     */
    @NonNull
    public final ViewStub stubViewEdit;

    private LayoutSettingsRightlistvaluesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pnlValues, @NonNull ViewStub stubViewEdit) {
        this.rootView = rootView;
        this.pnlValues = pnlValues;
        this.stubViewEdit = stubViewEdit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsRightlistvaluesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsRightlistvaluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so parent only contributes layout params; adding to parent, if
        // requested, happens on the next lines.
        View root = inflater.inflate(R.layout.layout_settings_rightlistvalues, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsRightlistvaluesBinding bind(@NonNull View rootView) {
        int id;
        // The label block lets each failed lookup exit with id still set; a missing pnlValues
        // stops the search before stubViewEdit is tried.
        missingId: {
            id = R.id.pnlValues;
            LinearLayout pnlValues = ViewBindings.findChildViewById(rootView, id);
            if (pnlValues == null) {
                break missingId;
            }

            id = R.id.stubViewEdit;
            ViewStub stubViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (stubViewEdit == null) {
                break missingId;
            }

            return new LayoutSettingsRightlistvaluesBinding((LinearLayout) rootView, pnlValues,
                    stubViewEdit);
        }
        // The message names only the first missing id, not every absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
