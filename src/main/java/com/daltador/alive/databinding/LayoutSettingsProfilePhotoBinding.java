/*
 * Binds the profile photo layout: a RelativeLayout root, two image views for the background and
 * its edit button, and two nested panels for photo items. The root is also exposed as
 * pnlProfilePhoto. The inflate overloads create the tree and call bind. bind checks four child ids
 * in order and reports the first missing one by resource name.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class LayoutSettingsProfilePhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnEditBackground;

    @NonNull
    public final ImageView imgBackground;

    /**
     * The same object as rootView; it is assigned from the root in bind, never from a lookup.
     */
    @NonNull
    public final RelativeLayout pnlProfilePhoto;

    @NonNull
    public final LinearLayout pnlProfilePhotoItems;

    @NonNull
    public final RelativeLayout pnlRootProfilePhotoItems;

    private LayoutSettingsProfilePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnEditBackground, @NonNull ImageView imgBackground, @NonNull RelativeLayout pnlProfilePhoto, @NonNull LinearLayout pnlProfilePhotoItems, @NonNull RelativeLayout pnlRootProfilePhotoItems) {
        this.rootView = rootView;
        this.btnEditBackground = btnEditBackground;
        this.imgBackground = imgBackground;
        this.pnlProfilePhoto = pnlProfilePhoto;
        this.pnlProfilePhotoItems = pnlProfilePhotoItems;
        this.pnlRootProfilePhotoItems = pnlRootProfilePhotoItems;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsProfilePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives the inflater layout params while attach stays false; the explicit addView
        // below is the only place the view is attached.
        View root = inflater.inflate(R.layout.layout_settings_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsProfilePhotoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the order btnEditBackground, imgBackground, pnlProfilePhotoItems,
            // pnlRootProfilePhotoItems, and each break leaves id set to the view that returned
            // null.
            id = R.id.btnEditBackground;
            ImageView btnEditBackground = ViewBindings.findChildViewById(rootView, id);
            if (btnEditBackground == null) {
                break missingId;
            }

            id = R.id.imgBackground;
            ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
            if (imgBackground == null) {
                break missingId;
            }

            // The root is taken as is because the lookups search only its descendants; id keeps
            // R.id.imgBackground on this step, and the root cannot be missing.
            RelativeLayout pnlProfilePhoto = (RelativeLayout) rootView;

            id = R.id.pnlProfilePhotoItems;
            LinearLayout pnlProfilePhotoItems = ViewBindings.findChildViewById(rootView, id);
            if (pnlProfilePhotoItems == null) {
                break missingId;
            }

            id = R.id.pnlRootProfilePhotoItems;
            RelativeLayout pnlRootProfilePhotoItems = ViewBindings.findChildViewById(rootView, id);
            if (pnlRootProfilePhotoItems == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout twice, as rootView and through pnlProfilePhoto,
            // so a root of any other type fails with a ClassCastException before the object is
            // built.
            return new LayoutSettingsProfilePhotoBinding((RelativeLayout) rootView,
                    btnEditBackground, imgBackground, pnlProfilePhoto, pnlProfilePhotoItems,
                    pnlRootProfilePhotoItems);
        }
        // For example, if pnlProfilePhotoItems is absent, id is R.id.pnlProfilePhotoItems here,
        // and pnlRootProfilePhotoItems was never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
