/*
 * Binds the dialog_live_guide_follow layout, giving typed access to an avatar frame view, a follow
 * icon, two text views for the nickname and follow information, and the FrameLayout root. The
 * inflate overloads create the tree without attaching it during inflation, optionally add it to
 * the given parent, and then hand it to bind. bind looks up the four children once, throws if one
 * is absent, and returns an instance whose fields are final.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class DialogLiveGuideFollowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AvatarFrameView avatarFrameView;

    @NonNull
    public final ImageView ivFollow;

    @NonNull
    public final TextView tvFollowInfo;

    @NonNull
    public final TextView tvNickname;

    /**
     * Refers to the root itself, so this field and getRoot return the same FrameLayout.
     */
    @NonNull
    public final FrameLayout viewRoot;

    private DialogLiveGuideFollowBinding(@NonNull FrameLayout rootView, @NonNull AvatarFrameView avatarFrameView,
            @NonNull ImageView ivFollow, @NonNull TextView tvFollowInfo, @NonNull TextView tvNickname,
            @NonNull FrameLayout viewRoot) {
        this.rootView = rootView;
        this.avatarFrameView = avatarFrameView;
        this.ivFollow = ivFollow;
        this.tvFollowInfo = tvFollowInfo;
        this.tvNickname = tvNickname;
        this.viewRoot = viewRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveGuideFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveGuideFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_guide_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveGuideFollowBinding bind(@NonNull View rootView) {
        int id;
        // The four lookups run in the order avatarFrameView, ivFollow, tvFollowInfo, tvNickname,
        // and id is reassigned before each; if ivFollow is found but tvFollowInfo is not, the
        // message names tvFollowInfo and tvNickname is never searched.
        missingId: {
            id = R.id.avatarFrameView;
            AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameView == null) {
                break missingId;
            }

            id = R.id.ivFollow;
            ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
            if (ivFollow == null) {
                break missingId;
            }

            id = R.id.tvFollowInfo;
            TextView tvFollowInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowInfo == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            FrameLayout viewRoot = (FrameLayout) rootView;

            return new DialogLiveGuideFollowBinding((FrameLayout) rootView, avatarFrameView, ivFollow, tvFollowInfo,
                    tvNickname, viewRoot);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
