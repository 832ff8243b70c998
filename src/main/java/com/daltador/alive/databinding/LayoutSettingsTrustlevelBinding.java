/*
 * Binds the trust level settings layout, a RelativeLayout root that holds one app-specific
 * ViewTrustScore. The inflate overloads create the tree and call bind. bind checks that single id
 * and throws with its resource name if the view is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewTrustScore;

public final class LayoutSettingsTrustlevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind confirms only that a view with this id exists and is a ViewTrustScore; nothing about
     * its state is set here.
     */
    @NonNull
    public final ViewTrustScore viewLevel;

    private LayoutSettingsTrustlevelBinding(@NonNull RelativeLayout rootView, @NonNull ViewTrustScore viewLevel) {
        this.rootView = rootView;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsTrustlevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsTrustlevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only shapes the layout params; the manual addView below
        // attaches the view when requested.
        View root = inflater.inflate(R.layout.layout_settings_trustlevel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsTrustlevelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With a single lookup, the only id the error message can name is R.id.viewLevel.
            id = R.id.viewLevel;
            ViewTrustScore viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws a ClassCastException after
            // the id check has passed.
            return new LayoutSettingsTrustlevelBinding((RelativeLayout) rootView, viewLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
