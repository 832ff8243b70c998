/*
 * Gives typed access to the views of the layout_notice layout under a LinearLayout root: an avatar
 * image inside a RelativeLayout, a message panel, and several text views. The inflate overloads
 * build the view hierarchy and pass its root to bind. bind resolves all seven required children by
 * id, in the order the fields are declared. It returns a binding only if every one is found;
 * otherwise it throws an error naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Every public field here is a real child looked up by id; unlike some sibling bindings, none of
 * them aliases the root.
 */
public final class LayoutNoticeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RoundedImageView imgAva;

    @NonNull
    public final LinearLayout pnlMessage;

    @NonNull
    public final RelativeLayout rlNoticeAva;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtPost;

    @NonNull
    public final ControlTextView txtUserName;

    /**
     * The constructor is private so that all seven references come from the checked lookups in
     * bind.
     */
    private LayoutNoticeBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView imgAva,
            @NonNull LinearLayout pnlMessage, @NonNull RelativeLayout rlNoticeAva,
            @NonNull TextView txtDate, @NonNull TextView txtMessage, @NonNull TextView txtPost,
            @NonNull ControlTextView txtUserName) {
        this.rootView = rootView;
        this.imgAva = imgAva;
        this.pnlMessage = pnlMessage;
        this.rlNoticeAva = rlNoticeAva;
        this.txtDate = txtDate;
        this.txtMessage = txtMessage;
        this.txtPost = txtPost;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and does not attach, so the caller receives a detached LinearLayout.
     */
    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled here rather than by the inflater. A true flag with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.layout_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Failing to find a child gives a NullPointerException with the view's name, while a root of
     * the wrong type gives a ClassCastException at the return.
     */
    @NonNull
    public static LayoutNoticeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Each failed lookup breaks out of this block with id set to that child. Because the
        // checks run from imgAva to txtUserName, the earliest missing one is the one reported.
        missingId: {
            id = R.id.imgAva;
            RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
            if (imgAva == null) {
                break missingId;
            }

            id = R.id.pnlMessage;
            LinearLayout pnlMessage = ViewBindings.findChildViewById(rootView, id);
            if (pnlMessage == null) {
                break missingId;
            }

            id = R.id.rlNoticeAva;
            RelativeLayout rlNoticeAva = ViewBindings.findChildViewById(rootView, id);
            if (rlNoticeAva == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtPost;
            TextView txtPost = ViewBindings.findChildViewById(rootView, id);
            if (txtPost == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            ControlTextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // The LinearLayout cast happens only here, after all seven lookups have passed.
            return new LayoutNoticeBinding((LinearLayout) rootView, imgAva, pnlMessage, rlNoticeAva,
                    txtDate, txtMessage, txtPost, txtUserName);
        }
        // The numeric id becomes the package:type/name string, so the error names the exact view,
        // such as txtPost.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
