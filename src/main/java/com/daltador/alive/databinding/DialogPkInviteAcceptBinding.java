/*
 * Holds the seven child views of the dialog_pk_invite_accept layout under its FrameLayout root:
 * the fl_accept and fl_setting FrameLayouts, the iv_accept, iv_ava and iv_refuse ImageViews, the
 * tv_name ControlTextView and the tv_time_down TextView. bind checks them one after another in a
 * nested chain and builds the instance only when all are present. The inflate overloads create the
 * layout first and then call bind on its root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPkInviteAcceptBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flAccept;

    @NonNull
    public final FrameLayout flSetting;

    @NonNull
    public final ImageView ivAccept;

    @NonNull
    public final ImageView ivAva;

    @NonNull
    public final ImageView ivRefuse;

    @NonNull
    public final ControlTextView tvName;

    /**
     * Typed as a plain TextView, unlike tvName, so only TextView members are available on it
     * without a cast.
     */
    @NonNull
    public final TextView tvTimeDown;

    private DialogPkInviteAcceptBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout flAccept,
                                        @NonNull FrameLayout flSetting,
                                        @NonNull ImageView ivAccept,
                                        @NonNull ImageView ivAva,
                                        @NonNull ImageView ivRefuse,
                                        @NonNull ControlTextView tvName,
                                        @NonNull TextView tvTimeDown) {
        this.rootView = rootView;
        this.flAccept = flAccept;
        this.flSetting = flSetting;
        this.ivAccept = ivAccept;
        this.ivAva = ivAva;
        this.ivRefuse = ivRefuse;
        this.tvName = tvName;
        this.tvTimeDown = tvTimeDown;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkInviteAcceptBinding bind(@NonNull View view) {
        int id;
        // Each lookup overwrites id before it runs, so when the chain falls through to the throw,
        // id names the lookup that returned null.
        id = R.id.fl_accept;
        FrameLayout flAccept = ViewBindings.findChildViewById(view, id);
        if (flAccept != null) {
            id = R.id.fl_setting;
            FrameLayout flSetting = ViewBindings.findChildViewById(view, id);
            if (flSetting != null) {
                id = R.id.iv_accept;
                ImageView ivAccept = ViewBindings.findChildViewById(view, id);
                if (ivAccept != null) {
                    id = R.id.iv_ava;
                    ImageView ivAva = ViewBindings.findChildViewById(view, id);
                    if (ivAva != null) {
                        id = R.id.iv_refuse;
                        ImageView ivRefuse = ViewBindings.findChildViewById(view, id);
                        if (ivRefuse != null) {
                            id = R.id.tv_name;
                            ControlTextView tvName = ViewBindings.findChildViewById(view, id);
                            if (tvName != null) {
                                id = R.id.tv_time_down;
                                TextView tvTimeDown = ViewBindings.findChildViewById(view, id);
                                if (tvTimeDown != null) {
                                    // Views found before a failure are simply dropped; nothing is
                                    // half-built, because the constructor is reached only here
                                    // with all seven references.
                                    return new DialogPkInviteAcceptBinding((FrameLayout) view,
                                            flAccept, flSetting, ivAccept, ivAva, ivRefuse, tvName,
                                            tvTimeDown);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Worked case: with fl_accept, fl_setting and iv_accept present but iv_ava missing, the
        // chain exits at the fourth check, id equals R.id.iv_ava, and the thrown
        // NullPointerException names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkInviteAcceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkInviteAcceptBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflated with attachToParent false so the LayoutInflater does not add the view itself;
        // the root's layout params still come from parent when one is given.
        View root = inflater.inflate(R.layout.dialog_pk_invite_accept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
