/*
 * Maps the layout_moment_comment_info_item2 tree onto a ConstraintLayout root and sixteen child
 * views held in public final fields. Compared with the item1 binding in this package, it drops
 * ivAction, tvReplyNum and viewLineTop, adds ivLike, tvLike and viewLike, and types linearInfo as
 * a FlexboxLayout. Creation goes through inflate, then bind. bind checks each child in turn and
 * either constructs the binding with all of them or throws a NullPointerException naming the first
 * one not found.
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
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Fields are assigned once in the constructor and never reassigned, so each always refers to the
 * same view.
 */
public final class LayoutMomentCommentInfoItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVip;

  /**
   * Typed as FlexboxLayout, so the view under linearInfo in this layout must be one for bind to
   * succeed.
   */
  @NonNull
  public final FlexboxLayout linearInfo;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  /**
   * A LinearLayout rather than a plain View, so a view of another class under viewLike fails
   * bind's cast.
   */
  @NonNull
  public final LinearLayout viewLike;

  /**
   * Only bind calls this, after confirming every argument is non-null.
   */
  private LayoutMomentCommentInfoItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull FlexboxLayout linearInfo, @NonNull LinearLayout linearTranslate,
      @NonNull ControlTextView tvDateline, @NonNull TextView tvLike,
      @NonNull ControlTextView tvNickname, @NonNull TextView tvText,
      @NonNull TextView tvTranslateText, @NonNull GenderView viewGender,
      @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewLike = viewLike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentInfoItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for LayoutParams, and false so it never attaches. The
    // manual addView below is the single place the root joins parent.
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // On a failed lookup, the break lands after this block, where id still names that view. For
    // example, if tvLike and viewLike are both absent, tvLike is checked first and reported.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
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

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      // The assignment casts the found view to FlexboxLayout, so a LinearLayout under linearInfo
      // throws ClassCastException rather than the missing-view exception.
      FlexboxLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearTranslate;
      LinearLayout linearTranslate = ViewBindings.findChildViewById(rootView, id);
      if (linearTranslate == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      id = R.id.viewLike;
      LinearLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // The root is cast only once every child has been found, so a missing child takes precedence
      // over a root that is not a ConstraintLayout.
      return new LayoutMomentCommentInfoItem2Binding((ConstraintLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivLike, ivVip, linearInfo, linearTranslate,
          tvDateline, tvLike, tvNickname, tvText, tvTranslateText, viewGender, viewLike);
    }
    // Converts the int id into the full package:type/entry resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
