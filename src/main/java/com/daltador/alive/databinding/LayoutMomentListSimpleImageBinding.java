/*
 * Wraps the views of the layout_moment_list_simple_image layout in one object that holds a final
 * reference to each looked-up child view. Either inflate overload inflates the layout without
 * attaching it, adds the root to the parent only when asked, and then hands the root to bind. bind
 * looks up every required child by id in a fixed order and either passes them all to the private
 * constructor or throws a NullPointerException naming the first id it could not find. After
 * construction the fields never change, and no other state is shared.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are public and final so a holder such as a list item can read them directly; all except
 * rootView are set from lookups or casts made in bind.
 */
public final class LayoutMomentListSimpleImageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind passes the same cast root for both this and
     * viewRoot, so the two always refer to one object.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout audioContainer;
    public final FrameLayout cardAvatar;
    public final ImageView ivAction;
    public final ImageView ivAnimator;
    /**
     * Avatar and country use circular image views from two different libraries (siyamed
     * CircularImageView here, hdodenhof CircleImageView for ivCountry), so a type change in the
     * layout must be matched against the right import.
     */
    public final CircularImageView ivAvatar;
    public final ImageView ivAvatarFrame;
    public final ImageView ivCertification;
    public final ImageView ivComment;
    public final CircleImageView ivCountry;
    public final ImageView ivExpand;
    public final ImageView ivGift;
    public final ImageView ivGreet;
    public final ImageView ivH5Image;
    public final ImageView ivImage;
    public final ImageView ivLike;
    public final ImageView ivLiveLabel;
    public final ImageView ivVip;
    public final LinearLayout linearTranslate;
    public final TextView tvComment;
    public final ControlTextView tvDateline;
    public final ControlTextView tvDuring;
    public final TextView tvFollow;
    public final TextView tvGift;
    public final ControlTextView tvH5Text;
    public final TextView tvLike;
    public final ControlTextView tvLocation;
    public final TextView tvMore;
    public final SpecialNicknameView tvNickname;
    public final TextView tvReview;
    public final TextView tvText;
    public final ControlTextView tvTopic;
    public final TextView tvTranslateText;
    public final GenderView viewGender;
    public final MomentGiftView viewGift;
    public final LinearLayout viewH5;
    public final View viewLine;
    /**
     * Not a child lookup: bind fills this with the root view itself cast to ConstraintLayout.
     */
    public final ConstraintLayout viewRoot;
    public final LinearLayout viewStatus;

    /**
     * Only bind calls this, and only after every lookup has returned non-null, so no field ends up
     * null. Many parameters share a type (ImageView, TextView, ControlTextView), so swapping two
     * arguments in the call would still compile and silently bind the wrong views.
     */
    private LayoutMomentListSimpleImageBinding(ConstraintLayout rootView,
            FrameLayout audioContainer, FrameLayout cardAvatar, ImageView ivAction,
            ImageView ivAnimator, CircularImageView ivAvatar, ImageView ivAvatarFrame,
            ImageView ivCertification, ImageView ivComment, CircleImageView ivCountry,
            ImageView ivExpand, ImageView ivGift, ImageView ivGreet, ImageView ivH5Image,
            ImageView ivImage, ImageView ivLike, ImageView ivLiveLabel, ImageView ivVip,
            LinearLayout linearTranslate, TextView tvComment, ControlTextView tvDateline,
            ControlTextView tvDuring, TextView tvFollow, TextView tvGift, ControlTextView tvH5Text,
            TextView tvLike, ControlTextView tvLocation, TextView tvMore,
            SpecialNicknameView tvNickname, TextView tvReview, TextView tvText,
            ControlTextView tvTopic, TextView tvTranslateText, GenderView viewGender,
            MomentGiftView viewGift, LinearLayout viewH5, View viewLine, ConstraintLayout viewRoot,
            LinearLayout viewStatus) {
        this.rootView = rootView;
        this.audioContainer = audioContainer;
        this.cardAvatar = cardAvatar;
        this.ivAction = ivAction;
        this.ivAnimator = ivAnimator;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFrame = ivAvatarFrame;
        this.ivCertification = ivCertification;
        this.ivComment = ivComment;
        this.ivCountry = ivCountry;
        this.ivExpand = ivExpand;
        this.ivGift = ivGift;
        this.ivGreet = ivGreet;
        this.ivH5Image = ivH5Image;
        this.ivImage = ivImage;
        this.ivLike = ivLike;
        this.ivLiveLabel = ivLiveLabel;
        this.ivVip = ivVip;
        this.linearTranslate = linearTranslate;
        this.tvComment = tvComment;
        this.tvDateline = tvDateline;
        this.tvDuring = tvDuring;
        this.tvFollow = tvFollow;
        this.tvGift = tvGift;
        this.tvH5Text = tvH5Text;
        this.tvLike = tvLike;
        this.tvLocation = tvLocation;
        this.tvMore = tvMore;
        this.tvNickname = tvNickname;
        this.tvReview = tvReview;
        this.tvText = tvText;
        this.tvTopic = tvTopic;
        this.tvTranslateText = tvTranslateText;
        this.viewGender = viewGender;
        this.viewGift = viewGift;
        this.viewH5 = viewH5;
        this.viewLine = viewLine;
        this.viewRoot = viewRoot;
        this.viewStatus = viewStatus;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, the class bind casts the root to.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflater has no parent to build layout params from;
     * the caller must add the returned root to a container itself.
     */
    public static LayoutMomentListSimpleImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because addView is then called on
     * it.
     */
    public static LayoutMomentListSimpleImageBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attach fixed to false even when the caller asked to attach. Passing the
        // parent still lets the inflater create layout params for the root, and the optional
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_moment_list_simple_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the lookups run against the same root that was
        // added to the parent.
        return bind(root);
    }

    /**
     * Expects rootView to be the inflated root of this layout. The lookups run before the cast, so
     * if an id is missing the caller gets a NullPointerException, and a root that is not a
     * ConstraintLayout fails with ClassCastException only once every earlier lookup has succeeded.
     */
    public static LayoutMomentListSimpleImageBinding bind(View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any null lookup breaks out of this block to the error path below. A full set of lookups
        // returns from inside the block, so the lines after it run only when a view is missing.
        missingId: {
            id = R.id.audioContainer;
            // findChildViewById searches the views under rootView for the id and returns null when
            // nothing matches. Its result takes the type of the local it is assigned to, so a view
            // of an unexpected class shows up as a ClassCastException here rather than a null.
            FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) {
                break missingId;
            }

            // Lookups run in alphabetical order of the ids and stop at the first miss. For
            // example, if both ivVip and tvLike were absent, ivVip is checked first and is the one
            // named in the exception.
            id = R.id.cardAvatar;
            FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
            if (cardAvatar == null) {
                break missingId;
            }

            id = R.id.ivAction;
            ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
            if (ivAction == null) {
                break missingId;
            }

            id = R.id.ivAnimator;
            ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimator == null) {
                break missingId;
            }

            // Assigned to the siyamed CircularImageView type; if the layout declares any other
            // view class under this id, the assignment fails.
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

            id = R.id.ivCertification;
            ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
            if (ivCertification == null) {
                break missingId;
            }

            id = R.id.ivComment;
            ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            // Typed as the hdodenhof CircleImageView, not the CircularImageView used for ivAvatar.
            id = R.id.ivCountry;
            CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
            if (ivCountry == null) {
                break missingId;
            }

            id = R.id.ivExpand;
            ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
            if (ivExpand == null) {
                break missingId;
            }

            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            id = R.id.ivGreet;
            ImageView ivGreet = ViewBindings.findChildViewById(rootView, id);
            if (ivGreet == null) {
                break missingId;
            }

            id = R.id.ivH5Image;
            ImageView ivH5Image = ViewBindings.findChildViewById(rootView, id);
            if (ivH5Image == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivLike;
            ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ivLiveLabel;
            ImageView ivLiveLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveLabel == null) {
                break missingId;
            }

            id = R.id.ivVip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.linearTranslate;
            LinearLayout linearTranslate = ViewBindings.findChildViewById(rootView, id);
            if (linearTranslate == null) {
                break missingId;
            }

            id = R.id.tvComment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tvDateline;
            ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
            if (tvDateline == null) {
                break missingId;
            }

            id = R.id.tvDuring;
            ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
            if (tvDuring == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tvGift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tvH5Text;
            ControlTextView tvH5Text = ViewBindings.findChildViewById(rootView, id);
            if (tvH5Text == null) {
                break missingId;
            }

            id = R.id.tvLike;
            TextView tvLike = ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            ControlTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // SpecialNicknameView is an app view class; the layout must declare exactly this
            // class, or a subclass of it, under tvNickname.
            id = R.id.tvNickname;
            SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvReview;
            TextView tvReview = ViewBindings.findChildViewById(rootView, id);
            if (tvReview == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tvTopic;
            ControlTextView tvTopic = ViewBindings.findChildViewById(rootView, id);
            if (tvTopic == null) {
                break missingId;
            }

            id = R.id.tvTranslateText;
            TextView tvTranslateText = ViewBindings.findChildViewById(rootView, id);
            if (tvTranslateText == null) {
                break missingId;
            }

            id = R.id.viewGender;
            GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
            if (viewGender == null) {
                break missingId;
            }

            id = R.id.viewGift;
            MomentGiftView viewGift = ViewBindings.findChildViewById(rootView, id);
            if (viewGift == null) {
                break missingId;
            }

            id = R.id.viewH5;
            LinearLayout viewH5 = ViewBindings.findChildViewById(rootView, id);
            if (viewH5 == null) {
                break missingId;
            }

            id = R.id.viewLine;
            // Kept as a plain View, so any view class under this id passes the lookup.
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root itself is cast rather than searched for, so no lookup or null check is
            // needed for viewRoot; it sits here only because of the alphabetical ordering.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.viewStatus;
            LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument; both this argument and
            // viewRoot end up as the same instance.
            return new LayoutMomentListSimpleImageBinding((ConstraintLayout) rootView,
                    audioContainer, cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame,
                    ivCertification, ivComment, ivCountry, ivExpand, ivGift, ivGreet, ivH5Image,
                    ivImage, ivLike, ivLiveLabel, ivVip, linearTranslate, tvComment, tvDateline,
                    tvDuring, tvFollow, tvGift, tvH5Text, tvLike, tvLocation, tvMore, tvNickname,
                    tvReview, tvText, tvTopic, tvTranslateText, viewGender, viewGift, viewH5,
                    viewLine, viewRoot, viewStatus);
        }
        // Reached only through a break, with id still holding the failed lookup. getResourceName
        // gives the package:type/entry form, so a missing tvMore would read as
        // com.daltador.alive:id/tvMore.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a layout and binding mismatch as soon as the binding is created rather than at
        // a later null dereference; the message is the fixed prefix plus the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
