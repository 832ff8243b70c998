/*
 * Binds layout_follower_item, a LinearLayout row with nine required children: two ImageViews, a
 * GenderView, two CircleImageViews, a RelativeLayout, a ProgressBar, a ControlTextView and a
 * FrameLayout. bind walks the nine ids in one fixed chain, entering each step only when the
 * previous view was found, and builds the holder only at the innermost level. Any gap ends the
 * chain, and the shared id variable names the missing view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each public field is a non-null child found under rootView. The fields are final, so a binding
 * keeps referring to the views it was built from.
 */
public final class LayoutFollowerItemBinding implements ViewBinding {
    public final ImageView btnAddToFollowers;
    public final GenderView genderView;
    public final CircleImageView imgAva;
    public final CircleImageView imgNationality;
    public final ImageView ivAction;
    public final RelativeLayout pnlAddToFollowers;
    public final ProgressBar prgrsAddToFollowers;
    private final LinearLayout rootView;
    public final ControlTextView txtName;
    public final FrameLayout viewAction;

    /**
     * Argument order must match the call in bind. Fields of the same type, such as the two
     * CircleImageViews or the two ImageViews, would swap without a compile error if reordered.
     */
    private LayoutFollowerItemBinding(LinearLayout rootView, ImageView btnAddToFollowers, GenderView genderView, CircleImageView imgAva, CircleImageView imgNationality, ImageView ivAction, RelativeLayout pnlAddToFollowers, ProgressBar prgrsAddToFollowers, ControlTextView txtName, FrameLayout viewAction) {
        this.rootView = rootView;
        this.btnAddToFollowers = btnAddToFollowers;
        this.genderView = genderView;
        this.imgAva = imgAva;
        this.imgNationality = imgNationality;
        this.ivAction = ivAction;
        this.pnlAddToFollowers = pnlAddToFollowers;
        this.prgrsAddToFollowers = prgrsAddToFollowers;
        this.txtName = txtName;
        this.viewAction = viewAction;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFollowerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup lets the inflater derive layout params from it while leaving the view
     * unattached. If z is true and viewGroup is null, addView throws NullPointerException.
     */
    public static LayoutFollowerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.layout_follower_item, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * The order of lookups decides which id an error reports. A layout missing both imgAva and
     * txtName throws naming imgAva, since imgAva is checked third and txtName eighth.
     */
    public static LayoutFollowerItemBinding bind(View view) {
        // holds the id looked up last, so a missing view is reported by its own id
        int id = R.id.btnAddToFollowers;
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (addButton != null) {
            id = R.id.genderView;
            GenderView genderView = (GenderView) ViewBindings.findChildViewById(view, id);
            if (genderView != null) {
                id = R.id.imgAva;
                CircleImageView avatarImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (avatarImage != null) {
                    id = R.id.imgNationality;
                    CircleImageView nationalityImage = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (nationalityImage != null) {
                        id = R.id.ivAction;
                        ImageView actionImage = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (actionImage != null) {
                            id = R.id.pnlAddToFollowers;
                            RelativeLayout addPanel = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                            if (addPanel != null) {
                                id = R.id.prgrsAddToFollowers;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                                if (progressBar != null) {
                                    id = R.id.txtName;
                                    ControlTextView nameText = (ControlTextView) ViewBindings.findChildViewById(view, id);
                                    if (nameText != null) {
                                        id = R.id.viewAction;
                                        FrameLayout actionView = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (actionView != null) {
                                            // Reached only after all nine lookups succeed. The
                                            // root cast assumes the inflated layout's top element
                                            // is a LinearLayout.
                                            return new LayoutFollowerItemBinding((LinearLayout) view, addButton, genderView, avatarImage, nationalityImage, actionImage, addPanel, progressBar, nameText, actionView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here, where getResourceName turns the numeric id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
