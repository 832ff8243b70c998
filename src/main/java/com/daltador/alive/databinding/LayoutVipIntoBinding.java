/*
 * Gives callers typed, final references to the views of the layout_vip_into layout: an avatar
 * frame and image, background and content images, two text views and a level view. inflate builds
 * the tree detached, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each child by id and uses the root itself as flContainer. It then either returns one
 * holder or throws a NullPointerException naming the first id not found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutVipIntoBinding implements ViewBinding {

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flAvatar;

    /**
     * Holds the root ConstraintLayout itself, the same object as rootView; bind sets it by cast
     * rather than by a lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout flContainer;

    @NonNull
    public final CircularImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ControlTextView tvNickname;

    @NonNull
    public final ControlTextView tvText;

    @NonNull
    public final LiveLevelLayout viewLevel;

    private LayoutVipIntoBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
                                 @NonNull FrameLayout flAvatar,
                                 @NonNull androidx.constraintlayout.widget.ConstraintLayout flContainer,
                                 @NonNull CircularImageView ivAvatar,
                                 @NonNull ImageView ivAvatarFrame,
                                 @NonNull ImageView ivBg,
                                 @NonNull ImageView ivImage,
                                 @NonNull ControlTextView tvNickname,
                                 @NonNull ControlTextView tvText,
                                 @NonNull LiveLevelLayout viewLevel) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.flContainer = flContainer;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivBg = ivBg;
        this.ivImage = ivImage;
        this.tvNickname = tvNickname;
        this.tvText = tvText;
        this.viewLevel = viewLevel;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutVipIntoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not turned into layout params
        // by the inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutVipIntoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the layout's own root; with true it
        // would return the parent, which bind could not use.
        View root = inflater.inflate(R.layout.layout_vip_into, parent, false);
        // Callers passing true must supply a parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutVipIntoBinding bind(@NonNull View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        // Views are resolved in a fixed order and id is reassigned before each lookup. When
        // flAvatar is found but ivAvatar is not, the break leaves id at R.id.ivAvatar and none of
        // the later views are searched.
        missingId: {
            id = R.id.flAvatar;
            // findChildViewById returns whatever type the assignment asks for, so a view with this
            // id of another class fails with ClassCastException here rather than taking the null
            // branch.
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            // The root is not among the views findChildViewById searches, which covers only its
            // descendants, so it is cast here; a root that is not a ConstraintLayout throws
            // ClassCastException.
            androidx.constraintlayout.widget.ConstraintLayout flContainer = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = R.id.ivAvatar;
            CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatarFrame;
            ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatarFrame == null) {
                break missingId;
            }

            id = R.id.ivBg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvText;
            ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            return new LayoutVipIntoBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, flAvatar,
                    flContainer, ivAvatar, ivAvatarFrame, ivBg, ivImage, tvNickname, tvText, viewLevel);
        }
        // Reached only through a break; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
