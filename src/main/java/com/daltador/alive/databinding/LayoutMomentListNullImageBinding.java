/*
 * Binds the views of the layout_moment_list_null_image layout to typed final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order,
 * then either hands every reference to the private constructor or throws for the first id it
 * cannot find. The root ConstraintLayout is held twice: privately behind getRoot and publicly as
 * viewRoot.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.CircularImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances are only built through bind, directly or via inflate, so every field is non-null once
 * an instance exists.
 */
public final class LayoutMomentListNullImageBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is the same object as viewRoot, kept private and exposed through
   * getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAnimator;

  /**
   * Uses the CircularImageView from the shapeimageview library, while ivCountry uses the
   * circleimageview library's CircleImageView, so each field's type must match the class named in
   * the layout for the same id.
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
  public final GenderView viewGender;

  @NonNull
  public final MomentGiftView viewGift;

  @NonNull
  public final LinearLayout viewH5;

  @NonNull
  public final View viewLine;

  /**
   * Refers to the root view itself rather than a child, so bind fills it with a cast instead of an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  @NonNull
  public final LinearLayout viewStatus;

  /**
   * Only stores the references bind has already checked, so no lookup or null check happens here.
   */
  private LayoutMomentListNullImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull FrameLayout cardAvatar,
      @NonNull ImageView ivAction, @NonNull ImageView ivAnimator,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull ImageView ivCertification, @NonNull ImageView ivComment,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivExpand, @NonNull ImageView ivGift,
      @NonNull ImageView ivGreet, @NonNull ImageView ivH5Image, @NonNull ImageView ivLike,
      @NonNull ImageView ivLiveLabel, @NonNull ImageView ivVip,
      @NonNull LinearLayout linearTranslate, @NonNull TextView tvComment,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDuring,
      @NonNull TextView tvFollow, @NonNull TextView tvGift, @NonNull ControlTextView tvH5Text,
      @NonNull TextView tvLike, @NonNull ControlTextView tvLocation, @NonNull TextView tvMore,
      @NonNull SpecialNicknameView tvNickname, @NonNull TextView tvReview, @NonNull TextView tvText,
      @NonNull ControlTextView tvTopic, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull MomentGiftView viewGift,
      @NonNull LinearLayout viewH5, @NonNull View viewLine, @NonNull ConstraintLayout viewRoot,
      @NonNull LinearLayout viewStatus) {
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
   * Returns the root that bind received, which callers attach to a parent or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters cannot be resolved
   * against a parent and are left for whoever later adds the root to a container.
   */
  @NonNull
  public static LayoutMomentListNullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call needs it.
   */
  @NonNull
  public static LayoutMomentListNullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is still used to
    // build the root's layout parameters, and attaching happens separately below so that inflate
    // always returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_moment_list_null_image, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the root value pointing at the inflated
      // layout; with attachToRoot true, LayoutInflater would have returned the parent instead.
      parent.addView(root);
    }
    // Any missing child surfaces from bind as an exception, so inflate never returns a partly
    // filled binding.
    return bind(root);
  }

  @NonNull
  public static LayoutMomentListNullImageBinding bind(@NonNull View rootView) {
    // On the first missing child view, the label is left with its id kept for the error message.
    int id;
    // The lookups run in a fixed order, so when several ids are absent the message names the
    // earliest one in this sequence. For example, if both tvLike and tvMore were missing, only
    // tvLike would be reported.
    missingId: {
      id = R.id.audioContainer;
      // findChildViewById searches inside rootView, and each result is assigned straight to a
      // typed local without a cast, so the declared type has to match the real view class.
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
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // A cast rather than a lookup, since a search of rootView's children would not return
      // rootView itself. If the layout root is not a ConstraintLayout, this line throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // viewStatus is checked after the cast, so a root of the wrong type is reported before a
      // missing viewStatus.
      id = R.id.viewStatus;
      LinearLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. rootView is cast again for the root
      // field, so getRoot and viewRoot return the same object.
      return new LayoutMomentListNullImageBinding((ConstraintLayout) rootView, audioContainer,
          cardAvatar, ivAction, ivAnimator, ivAvatar, ivAvatarFrame, ivCertification, ivComment,
          ivCountry, ivExpand, ivGift, ivGreet, ivH5Image, ivLike, ivLiveLabel, ivVip,
          linearTranslate, tvComment, tvDateline, tvDuring, tvFollow, tvGift, tvH5Text, tvLike,
          tvLocation, tvMore, tvNickname, tvReview, tvText, tvTopic, tvTranslateText, viewGender,
          viewGift, viewH5, viewLine, viewRoot, viewStatus);
    }
    // At this point id holds the last id assigned before the break, which is the first view that
    // was not found. getResourceName turns it into a readable name of the form package:id/entry,
    // such as one ending in id/tvGift.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the resource name appended, so
    // callers of bind and inflate see it as that unchecked type rather than a layout-specific
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
