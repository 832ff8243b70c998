/*
 * Wraps an inflated list-item layout so callers get typed, non-null references to 40 child views
 * found by id, plus the root, which is exposed through getRoot and again through the public
 * viewRoot field. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each child in a fixed order and calls the private constructor only when every lookup
 * succeeds. If a lookup fails, bind throws a NullPointerException naming the first missing id, so
 * a returned instance never holds a null view. The root must be a ConstraintLayout.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.exoplayer2.ui.PlayerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentListVideoBinding implements ViewBinding {
    /**
     * The inflated root itself; it is private, so callers reach it through getRoot, while the
     * public viewRoot field holds the same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like every public view field here, this is set once by the constructor from bind's lookups
     * and is final, so it keeps pointing at this layout's view for the binding's lifetime.
     */
    @NonNull
    public final FrameLayout audioContainer;

    @NonNull
    public final FrameLayout cardAvatar;

    @NonNull
    public final ImageView ivAction;

    @NonNull
    public final ImageView ivAnimator;

    /**
     * Declared as the shapeimageview CircularImageView, while ivCountry uses the circleimageview
     * CircleImageView; the layout must declare each of these views with a matching class, or bind
     * fails with a ClassCastException.
     */
    @NonNull
    public final CircularImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarFrame;

    @NonNull
    public final ImageView ivCertification;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final CircleImageView ivCountry;

    @NonNull
    public final ImageView ivExpand;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ImageView ivGreet;

    @NonNull
    public final ImageView ivH5Image;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivLiveLabel;

    @NonNull
    public final ImageView ivVideoCover;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout linearTranslate;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final ControlTextView tvDateline;

    @NonNull
    public final ControlTextView tvDuring;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final ControlTextView tvH5Text;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final ControlTextView tvLocation;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final SpecialNicknameView tvNickname;

    @NonNull
    public final TextView tvReview;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final ControlTextView tvTopic;

    @NonNull
    public final TextView tvTranslateText;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * An ExoPlayer PlayerView; the binding only holds the reference and attaches no player to it.
     */
    @NonNull
    public final PlayerView videoView;

    @NonNull
    public final GenderView viewGender;

    @NonNull
    public final MomentGiftView viewGift;

    @NonNull
    public final LinearLayout viewH5;

    @NonNull
    public final View viewLine;

    /**
     * Not looked up by id: bind fills it by casting the root, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout viewRoot;

    /**
     * The last view bind looks up, so its check runs after the root cast that produces viewRoot.
     */
    @NonNull
    public final LinearLayout viewStatus;

    /**
     * Private, so the only way to get an instance is through bind, which passes a found view for
     * every parameter. Many parameters share a type, so a reordering here that is not matched in
     * bind's constructor call would still compile but would wire the wrong views to fields.
     */
    private LayoutMomentListVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout audioContainer,
                                         @NonNull FrameLayout cardAvatar, @NonNull ImageView ivAction,
                                         @NonNull ImageView ivAnimator, @NonNull CircularImageView ivAvatar,
                                         @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivCertification,
                                         @NonNull ImageView ivComment, @NonNull CircleImageView ivCountry,
                                         @NonNull ImageView ivExpand, @NonNull ImageView ivGift,
                                         @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image,
                                         @NonNull ImageView ivLike, @NonNull ImageView ivLiveLabel,
                                         @NonNull ImageView ivVideoCover, @NonNull ImageView ivVideoPlay,
                                         @NonNull ImageView ivVip, @NonNull LinearLayout linearTranslate,
                                         @NonNull TextView tvComment, @NonNull ControlTextView tvDateline,
                                         @NonNull ControlTextView tvDuring, @NonNull TextView tvFollow,
                                         @NonNull TextView tvGift, @NonNull ControlTextView tvH5Text,
                                         @NonNull TextView tvLike, @NonNull ControlTextView tvLocation,
                                         @NonNull TextView tvMore, @NonNull SpecialNicknameView tvNickname,
                                         @NonNull TextView tvReview, @NonNull TextView tvText,
                                         @NonNull ControlTextView tvTopic, @NonNull TextView tvTranslateText,
                                         @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
                                         @NonNull GenderView viewGender, @NonNull MomentGiftView viewGift,
                                         @NonNull LinearLayout viewH5, @NonNull View viewLine,
                                         @NonNull ConstraintLayout viewRoot, @NonNull LinearLayout viewStatus) {
        // Plain field copies with no checks; non-null holds because bind has already left on any
        // missing view.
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
        this.ivLike = ivLike;
        this.ivLiveLabel = ivLiveLabel;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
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
        this.videoContainer = videoContainer;
        this.videoView = videoView;
        this.viewGender = viewGender;
        this.viewGift = viewGift;
        this.viewH5 = viewH5;
        this.viewLine = viewLine;
        this.viewRoot = viewRoot;
        this.viewStatus = viewStatus;
    }

    /**
     * The covariant return type gives callers the ConstraintLayout without a cast, where the
     * ViewBinding interface only promises a View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the XML root's layout_ attributes cannot be turned into layout params
     * and the returned view is detached; use the three-argument form when those sizing attributes
     * matter.
     */
    @NonNull
    public static LayoutMomentListVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * view.
     */
    @NonNull
    public static LayoutMomentListVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params and LayoutInflater returns the item root rather than the parent; bind needs that
        // root.
        View root = inflater.inflate(R.layout.layout_moment_list_video, parent, false);
        if (attachToParent) {
            // Adding the view after inflation gives the same end result as inflating with
            // attachToRoot true, while keeping the item root in hand.
            parent.addView(root);
        }
        // Can throw a NullPointerException from bind if the layout resource lacks one of the
        // required ids.
        return bind(root);
    }

    /**
     * Accepts any view inflated from this layout, not only one produced by inflate. The view must
     * be a ConstraintLayout holding all 40 ids. A view that has a matching id but a different
     * class fails with a ClassCastException at its assignment, because the generic lookup result
     * is cast to the local variable's type.
     */
    @NonNull
    public static LayoutMomentListVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the missing
        // view, which skips the constructor call. The block ends in a return, so the code after it
        // runs only after a break.
        missingId: {
            // id is set before every lookup, not after, so that it names the view whose lookup
            // just returned null.
            id = R.id.audioContainer;
            // findChildViewById returns null when no view with this id is found under rootView,
            // and that is the only case that takes the break.
            FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
            if (audioContainer == null) {
                break missingId;
            }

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

            // The checks run in this fixed order. If, say, both ivGift and tvLike are absent,
            // ivGift is checked first and the message names only it, so adding one missing view
            // can reveal the next.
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

            id = R.id.ivVideoCover;
            ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.ivVideoPlay;
            ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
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

            id = R.id.tvNickname;
            // As with GenderView and MomentGiftView below, the lookup succeeds on the id alone;
            // the assignment then casts to the custom type.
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

            id = R.id.videoContainer;
            FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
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
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Uses the root itself instead of a lookup, so id is left unchanged and no break can
            // happen here. A root that is not a ConstraintLayout throws a ClassCastException at
            // this cast, but only after every lookup before it has passed.
            ConstraintLayout viewRoot = (ConstraintLayout) rootView;

            // Checked after the root cast, so a layout that lacks viewStatus and also has the
            // wrong root type reports the ClassCastException, not the missing id.
            id = R.id.viewStatus;
            LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // Reached only when all 40 lookups found a view; the root is passed twice, as rootView
            // and again as viewRoot.
            return new LayoutMomentListVideoBinding((ConstraintLayout) rootView, audioContainer, cardAvatar, ivAction,
                    ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment, ivCountry, ivExpand, ivGift, ivGreet,
                    ivH5Image, ivLike, ivLiveLabel, ivVideoCover, ivVideoPlay, ivVip, linearTranslate, tvComment,
                    tvDateline, tvDuring, tvFollow, tvGift, tvH5Text, tvLike, tvLocation, tvMore, tvNickname, tvReview,
                    tvText, tvTopic, tvTranslateText, videoContainer, videoView, viewGender, viewGift, viewH5, viewLine,
                    viewRoot, viewStatus);
        }
        // Runs only after a break. Turns the numeric id into its full resource name, for example
        // "com.daltador.alive:id/tvLike", so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of bind or either inflate
        // overload never need a null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
