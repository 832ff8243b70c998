/*
 * Binds the profile image layout, whose RelativeLayout root is exposed twice, through getRoot and
 * as imgPanel. It also binds four image views, one of them a RoundedImageView from the shape image
 * library, and a FrameLayout. bind checks five child ids in a fixed order and throws with the name
 * of the first one missing. The root itself is never looked up, because it is the object the
 * lookups search within.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutSettingsProfileImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgAction;

    /**
     * The same object as rootView; bind assigns it from the root instead of finding it by id, so
     * the two references can never differ.
     */
    @NonNull
    public final RelativeLayout imgPanel;

    @NonNull
    public final ImageView imgProfile;

    /**
     * The RoundedImageView is resolved by the same generic lookup as the plain images; a view of
     * another class under this id fails at the assignment with a ClassCastException.
     */
    @NonNull
    public final RoundedImageView imgProfileRounded;

    @NonNull
    public final ImageView imgSelection;

    @NonNull
    public final FrameLayout pnlBackAva;

    private LayoutSettingsProfileImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAction, @NonNull RelativeLayout imgPanel, @NonNull ImageView imgProfile, @NonNull RoundedImageView imgProfileRounded, @NonNull ImageView imgSelection, @NonNull FrameLayout pnlBackAva) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.imgPanel = imgPanel;
        this.imgProfile = imgProfile;
        this.imgProfileRounded = imgProfileRounded;
        this.imgSelection = imgSelection;
        this.pnlBackAva = pnlBackAva;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsProfileImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so parent only supplies layout params; the view is added below
        // when attachToParent is true, and bind receives the inflated root.
        View root = inflater.inflate(R.layout.layout_settings_profile_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsProfileImageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so the break after a null leaves it naming the
            // view that failed.
            id = R.id.imgAction;
            ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
            if (imgAction == null) {
                break missingId;
            }

            // The root is used directly because the child lookup only searches below the root; id
            // is not changed on this step, since the root cannot be missing.
            RelativeLayout imgPanel = (RelativeLayout) rootView;

            id = R.id.imgProfile;
            ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.imgProfileRounded;
            RoundedImageView imgProfileRounded = ViewBindings.findChildViewById(rootView, id);
            if (imgProfileRounded == null) {
                break missingId;
            }

            id = R.id.imgSelection;
            ImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
            if (imgSelection == null) {
                break missingId;
            }

            id = R.id.pnlBackAva;
            FrameLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
            if (pnlBackAva == null) {
                break missingId;
            }

            // rootView is passed both as the root and as imgPanel; the cast to RelativeLayout
            // throws if the layout's root is another type.
            return new LayoutSettingsProfileImageBinding((RelativeLayout) rootView, imgAction,
                    imgPanel, imgProfile, imgProfileRounded, imgSelection, pnlBackAva);
        }
        // Reached only by a break; for example, a missing imgSelection leaves id at
        // R.id.imgSelection, and the pnlBackAva lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
