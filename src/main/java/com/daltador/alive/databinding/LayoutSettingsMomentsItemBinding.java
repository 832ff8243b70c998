/*
 * Holds typed references to one moments row, a progress bar and two text views under a
 * LinearLayout root. The row can be inflated on its own through the inflate overloads.
 * LayoutSettingsMomentsBinding instead calls bind on a row view it has already found, so bind has
 * to work on any view tree that contains these three ids.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutSettingsMomentsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtNumber;

    private LayoutSettingsMomentsItemBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress, @NonNull TextView txtName, @NonNull TextView txtNumber) {
        this.rootView = rootView;
        this.progress = progress;
        this.txtName = txtName;
        this.txtNumber = txtNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsMomentsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsMomentsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call, so the inflater only takes layout params from
        // parent; when attachToParent is set, the view is added on the next line.
        View root = inflater.inflate(R.layout.layout_settings_moments_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsMomentsItemBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order progress, txtName, txtNumber; the first null breaks out
        // with id still holding that view's id, and the remaining lookups are skipped.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtNumber;
            TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtNumber == null) {
                break missingId;
            }

            // A row view whose root is not a LinearLayout passes the id checks but fails on this
            // cast with a ClassCastException.
            return new LayoutSettingsMomentsItemBinding((LinearLayout) rootView, progress, txtName,
                    txtNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name of the one id that failed, so only the first
        // missing view of the row is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
