/*
 * Binds a gender button layout with a RelativeLayout root that holds an ImageView img and a
 * ControlTextView txt. The inflate overloads create the root detached and attach it only on
 * request. bind then finds img and then txt, and returns a binding only if both exist.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutBtnGenderBinding implements ViewBinding {
    public final ImageView img;
    private final RelativeLayout rootView;
    public final ControlTextView txt;

    private LayoutBtnGenderBinding(RelativeLayout rootView, ImageView img, ControlTextView txt) {
        this.rootView = rootView;
        this.img = img;
        this.txt = txt;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static LayoutBtnGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBtnGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView below keeps attachment to a single, optional
        // step.
        View root = inflater.inflate(R.layout.layout_btn_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBtnGenderBinding bind(View rootView) {
        String missingId;
        int id = R.id.img;
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            int id2 = R.id.txt;
            ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id2);
            if (txt != null) {
                return new LayoutBtnGenderBinding((RelativeLayout) rootView, img, txt);
            }
            // Reaching this line means img was found and txt was not, so id switches to R.id.txt.
            // If img was missing, id is still R.id.img.
            id = id2;
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
