/*
 * Binds the layout_rank_item tree, whose root must be a LinearLayout, and exposes eleven
 * descendant views plus the root itself. The inflate methods build the tree and call bind, which
 * looks up each child by id in field order and throws a NullPointerException naming the first id
 * not found. Unlike the other fields, itemRoot is not looked up. It is the root cast to
 * LinearLayout, so itemRoot and getRoot() return the same object.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarFrameView avatarFrameView;

    /**
     * Holds the same reference as rootView, so a change made through either one affects the same
     * view.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView ivNoble;

    @NonNull
    public final ImageView ivTag;

    @NonNull
    public final ImageView ivValueIcon;

    @NonNull
    public final ImageView ivVipLevel;

    @NonNull
    public final SpecialNicknameView tvNickname;

    @NonNull
    public final ControlTextView tvRank;

    @NonNull
    public final ControlTextView tvValue1;

    @NonNull
    public final GenderView viewGender;

    @NonNull
    public final LiveLevelLayout viewLevel;

    @NonNull
    public final MedalIcoLayout viewMedalIco;

    /**
     * Only bind calls this, after every lookup succeeded. rootView and itemRoot receive the same
     * reference, and since several parameters share a type, the argument order must match the call
     * in bind exactly.
     */
    private LayoutRankItemBinding(@NonNull LinearLayout rootView,
            @NonNull AvatarFrameView avatarFrameView, @NonNull LinearLayout itemRoot,
            @NonNull ImageView ivNoble, @NonNull ImageView ivTag, @NonNull ImageView ivValueIcon,
            @NonNull ImageView ivVipLevel, @NonNull SpecialNicknameView tvNickname,
            @NonNull ControlTextView tvRank, @NonNull ControlTextView tvValue1,
            @NonNull GenderView viewGender, @NonNull LiveLevelLayout viewLevel,
            @NonNull MedalIcoLayout viewMedalIco) {
        this.rootView = rootView;
        this.avatarFrameView = avatarFrameView;
        this.itemRoot = itemRoot;
        this.ivNoble = ivNoble;
        this.ivTag = ivTag;
        this.ivValueIcon = ivValueIcon;
        this.ivVipLevel = ivVipLevel;
        this.tvNickname = tvNickname;
        this.tvRank = tvRank;
        this.tvValue1 = tvValue1;
        this.viewGender = viewGender;
        this.viewLevel = viewLevel;
        this.viewMedalIco = viewMedalIco;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to LayoutInflater.inflate and then attaches with addView, so attachToParent
     * true needs a non-null parent. bind receives the inflated root.
     */
    @NonNull
    public static LayoutRankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches only below rootView, which is why itemRoot, being
     * the root itself, is taken by a cast instead of a lookup. For example, if ivTag and viewLevel
     * are both absent, the search stops at ivTag and only that id is reported.
     */
    @NonNull
    public static LayoutRankItemBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        missingId: {
            id = R.id.avatarFrameView;
            AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
            if (avatarFrameView == null) {
                break missingId;
            }

            // Runs after the avatarFrameView lookup but before the rest. A root that is not a
            // LinearLayout throws ClassCastException here, so a later missing child is never
            // reported in that case.
            LinearLayout itemRoot = (LinearLayout) rootView;

            id = R.id.ivNoble;
            ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
            if (ivNoble == null) {
                break missingId;
            }

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.ivValueIcon;
            ImageView ivValueIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivValueIcon == null) {
                break missingId;
            }

            id = R.id.ivVipLevel;
            ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivVipLevel == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRank;
            ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
            if (tvRank == null) {
                break missingId;
            }

            id = R.id.tvValue1;
            ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.viewGender;
            GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
            if (viewGender == null) {
                break missingId;
            }

            id = R.id.viewLevel;
            LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
            if (viewLevel == null) {
                break missingId;
            }

            id = R.id.viewMedalIco;
            MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
            if (viewMedalIco == null) {
                break missingId;
            }

            return new LayoutRankItemBinding((LinearLayout) rootView, avatarFrameView, itemRoot, ivNoble,
                    ivTag, ivValueIcon, ivVipLevel, tvNickname, tvRank, tvValue1, viewGender, viewLevel,
                    viewMedalIco);
        }
        // Resources.getResourceName gives the full package:type/entry name of the failed id. It
        // throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
