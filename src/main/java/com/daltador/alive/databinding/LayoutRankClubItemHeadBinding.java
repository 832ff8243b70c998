/*
 * Inflates or wraps the layout_rank_club_item_head view tree and exposes twenty-four of its
 * descendant views as final fields, in three parallel sets numbered 1, 2 and 3 with eight views
 * each. Both inflate methods build the tree and hand its root to bind. bind looks up every child
 * by id and constructs the binding only when all lookups succeed. Otherwise it throws a
 * NullPointerException naming the first absent id, so a caller never receives a partly filled
 * binding. The root must be a FrameLayout, because bind casts it to one.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

/**
 * The constructor is private and is called only from bind after every lookup returned a view, so
 * each public field of an instance holds a view already checked to be non-null.
 */
public final class LayoutRankClubItemHeadBinding implements ViewBinding {
    /**
     * The view given to bind, cast to FrameLayout; getRoot returns this same object.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The suffix 1, 2 or 3 groups a field with the same-numbered fields of the other seven kinds.
     * This class does not check which container each view sits in, because every lookup searches
     * the whole tree below the root.
     */
    @NonNull
    public final ImageView ivAction1;

    @NonNull
    public final ImageView ivAction2;

    @NonNull
    public final ImageView ivAction3;

    @NonNull
    public final ImageView ivAvatar1;

    @NonNull
    public final ImageView ivAvatar2;

    @NonNull
    public final ImageView ivAvatar3;

    @NonNull
    public final ImageView ivFrameAvatar1;

    @NonNull
    public final ImageView ivFrameAvatar2;

    @NonNull
    public final ImageView ivFrameAvatar3;

    @NonNull
    public final ImageView ivIconUp1;

    @NonNull
    public final ImageView ivIconUp2;

    @NonNull
    public final ImageView ivIconUp3;

    @NonNull
    public final LinearLayout llGrade1;

    @NonNull
    public final LinearLayout llGrade2;

    @NonNull
    public final LinearLayout llGrade3;

    @NonNull
    public final SpecialNicknameView tvNickname1;

    @NonNull
    public final SpecialNicknameView tvNickname2;

    @NonNull
    public final SpecialNicknameView tvNickname3;

    @NonNull
    public final ControlTextView tvValue1;

    @NonNull
    public final ControlTextView tvValue2;

    @NonNull
    public final ControlTextView tvValue3;

    /**
     * viewItem1 to viewItem3 are found by id below the root like the other fields, so they are
     * distinct from rootView even though they share its type.
     */
    @NonNull
    public final FrameLayout viewItem1;

    @NonNull
    public final FrameLayout viewItem2;

    @NonNull
    public final FrameLayout viewItem3;

    /**
     * Many parameters share a type, so a swapped argument in the call from bind would still
     * compile and bind the wrong view; keep the order of the call and of this list the same.
     */
    private LayoutRankClubItemHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction1,
            @NonNull ImageView ivAction2, @NonNull ImageView ivAction3, @NonNull ImageView ivAvatar1,
            @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivFrameAvatar1,
            @NonNull ImageView ivFrameAvatar2, @NonNull ImageView ivFrameAvatar3, @NonNull ImageView ivIconUp1,
            @NonNull ImageView ivIconUp2, @NonNull ImageView ivIconUp3, @NonNull LinearLayout llGrade1,
            @NonNull LinearLayout llGrade2, @NonNull LinearLayout llGrade3,
            @NonNull SpecialNicknameView tvNickname1, @NonNull SpecialNicknameView tvNickname2,
            @NonNull SpecialNicknameView tvNickname3, @NonNull ControlTextView tvValue1,
            @NonNull ControlTextView tvValue2, @NonNull ControlTextView tvValue3, @NonNull FrameLayout viewItem1,
            @NonNull FrameLayout viewItem2, @NonNull FrameLayout viewItem3) {
        this.rootView = rootView;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivAction3 = ivAction3;
        this.ivAvatar1 = ivAvatar1;
        this.ivAvatar2 = ivAvatar2;
        this.ivAvatar3 = ivAvatar3;
        this.ivFrameAvatar1 = ivFrameAvatar1;
        this.ivFrameAvatar2 = ivFrameAvatar2;
        this.ivFrameAvatar3 = ivFrameAvatar3;
        this.ivIconUp1 = ivIconUp1;
        this.ivIconUp2 = ivIconUp2;
        this.ivIconUp3 = ivIconUp3;
        this.llGrade1 = llGrade1;
        this.llGrade2 = llGrade2;
        this.llGrade3 = llGrade3;
        this.tvNickname1 = tvNickname1;
        this.tvNickname2 = tvNickname2;
        this.tvNickname3 = tvNickname3;
        this.tvValue1 = tvValue1;
        this.tvValue2 = tvValue2;
        this.tvValue3 = tvValue3;
        this.viewItem1 = viewItem1;
        this.viewItem2 = viewItem2;
        this.viewItem3 = viewItem3;
    }

    /**
     * Returns the FrameLayout passed to bind, not a copy, so changes made through it show on the
     * live tree.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes from the XML are not resolved against any
     * container; this is the same as calling inflate(inflater, null, false).
     */
    @NonNull
    public static LayoutRankClubItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater.inflate, so a non-null parent only supplies layout
     * params, and attaching is done afterwards by hand. attachToParent true needs a non-null
     * parent, because addView is called on it. The inflated root, not the parent, is what bind
     * receives.
     */
    @NonNull
    public static LayoutRankClubItemHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rank_club_item_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere. Lookups run in field order from ivAction1 to
     * viewItem3, and the first null ends the search. For example, if ivAvatar2 and tvValue3 are
     * both absent, the break happens at ivAvatar2 and only that id appears in the message.
     */
    @NonNull
    public static LayoutRankClubItemHeadBinding bind(@NonNull View rootView) {
        // On the first missing child, break out with its id for the error message.
        int id;
        // id is set before each lookup, so when a break leaves the block it still holds the id
        // that failed. Reaching the return inside the block skips the throw below.
        missingId: {
            id = R.id.ivAction1;
            ImageView ivAction1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction1 == null) {
                break missingId;
            }

            id = R.id.ivAction2;
            ImageView ivAction2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction2 == null) {
                break missingId;
            }

            id = R.id.ivAction3;
            ImageView ivAction3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction3 == null) {
                break missingId;
            }

            id = R.id.ivAvatar1;
            ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar1 == null) {
                break missingId;
            }

            id = R.id.ivAvatar2;
            ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar2 == null) {
                break missingId;
            }

            id = R.id.ivAvatar3;
            ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar3 == null) {
                break missingId;
            }

            id = R.id.ivFrameAvatar1;
            ImageView ivFrameAvatar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameAvatar1 == null) {
                break missingId;
            }

            id = R.id.ivFrameAvatar2;
            ImageView ivFrameAvatar2 = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameAvatar2 == null) {
                break missingId;
            }

            id = R.id.ivFrameAvatar3;
            ImageView ivFrameAvatar3 = ViewBindings.findChildViewById(rootView, id);
            if (ivFrameAvatar3 == null) {
                break missingId;
            }

            id = R.id.ivIconUp1;
            ImageView ivIconUp1 = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUp1 == null) {
                break missingId;
            }

            id = R.id.ivIconUp2;
            ImageView ivIconUp2 = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUp2 == null) {
                break missingId;
            }

            id = R.id.ivIconUp3;
            ImageView ivIconUp3 = ViewBindings.findChildViewById(rootView, id);
            if (ivIconUp3 == null) {
                break missingId;
            }

            id = R.id.llGrade1;
            LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
            if (llGrade1 == null) {
                break missingId;
            }

            id = R.id.llGrade2;
            LinearLayout llGrade2 = ViewBindings.findChildViewById(rootView, id);
            if (llGrade2 == null) {
                break missingId;
            }

            id = R.id.llGrade3;
            LinearLayout llGrade3 = ViewBindings.findChildViewById(rootView, id);
            if (llGrade3 == null) {
                break missingId;
            }

            id = R.id.tvNickname1;
            SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname1 == null) {
                break missingId;
            }

            id = R.id.tvNickname2;
            SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname2 == null) {
                break missingId;
            }

            id = R.id.tvNickname3;
            SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname3 == null) {
                break missingId;
            }

            id = R.id.tvValue1;
            ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue1 == null) {
                break missingId;
            }

            id = R.id.tvValue2;
            ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue2 == null) {
                break missingId;
            }

            id = R.id.tvValue3;
            ControlTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvValue3 == null) {
                break missingId;
            }

            id = R.id.viewItem1;
            FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem1 == null) {
                break missingId;
            }

            id = R.id.viewItem2;
            FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem2 == null) {
                break missingId;
            }

            id = R.id.viewItem3;
            FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
            if (viewItem3 == null) {
                break missingId;
            }

            // The cast runs only after all twenty-four lookups succeed; a root of any other type
            // throws ClassCastException here instead of the missing-view error.
            return new LayoutRankClubItemHeadBinding((FrameLayout) rootView, ivAction1, ivAction2, ivAction3,
                    ivAvatar1, ivAvatar2, ivAvatar3, ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3, ivIconUp1,
                    ivIconUp2, ivIconUp3, llGrade1, llGrade2, llGrade3, tvNickname1, tvNickname2, tvNickname3,
                    tvValue1, tvValue2, tvValue3, viewItem1, viewItem2, viewItem3);
        }
        // Resources.getResourceName turns the numeric id into its full package:type/entry name for
        // a readable message. It throws Resources.NotFoundException if the id has no resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
