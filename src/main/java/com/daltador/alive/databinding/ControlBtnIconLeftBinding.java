/*
 * Gives typed access to the control_btn_icon_left layout: a LinearLayout root holding an ImageView
 * img and a ControlTextView txt. Both inflate overloads end in bind, which looks up img and then
 * txt. Only when both are found does bind call the private constructor, so neither public field is
 * ever null on a returned binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlBtnIconLeftBinding implements ViewBinding {
    @NonNull
    public final ImageView img;

    @NonNull
    public final ControlTextView txt;

    private final LinearLayout rootView;

    private ControlBtnIconLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
            @NonNull ControlTextView txt) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlBtnIconLeftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither given container layout params nor attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlBtnIconLeftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by hand below, so the
        // view passed to bind is always the layout's own root.
        View root = inflater.inflate(R.layout.control_btn_icon_left, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlBtnIconLeftBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // If both children are missing, the exception names img, because it is checked before
            // txt.
            id = R.id.img;
            ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.txt;
            ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout, even if both children
            // were found.
            return new ControlBtnIconLeftBinding((LinearLayout) rootView, img, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
