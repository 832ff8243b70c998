/*
 * Inflates or wraps the comment-info layout (R.layout.layout_moment_comment_info_item) and exposes
 * its nineteen child views as typed final fields. Both inflate overloads inflate without
 * attaching, optionally add the root to a parent, and then pass the root to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. An instance holds only
 * these view references, and none of them change after construction.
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
import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMomentCommentInfoItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns the concrete layout without a cast. bind relies
   * on the inflated root really being a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the child fields below can hold null. bind reaches the constructor only after each of
   * the nineteen lookups has returned a view.
   */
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

  @NonNull
  public final FlexboxLayout linearInfo;

  @NonNull
  public final LinearLayout linearReply;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyMore;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LinearLayout viewLike;

  /**
   * Private, so bind is the only way to get an instance. It stores the references exactly as given
   * and does no lookups or checks of its own.
   */
  private LayoutMomentCommentInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivExpand, @NonNull ImageView ivLike, @NonNull ImageView ivVip,
      @NonNull FlexboxLayout linearInfo, @NonNull LinearLayout linearReply,
      @NonNull LinearLayout linearTranslate, @NonNull ControlTextView tvDateline,
      @NonNull TextView tvLike, @NonNull ControlTextView tvNickname, @NonNull TextView tvReply,
      @NonNull TextView tvReplyMore, @NonNull TextView tvText, @NonNull TextView tvTranslateText,
      @NonNull GenderView viewGender, @NonNull LinearLayout viewLike) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivLike = ivLike;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearReply = linearReply;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvReply = tvReply;
    this.tvReplyMore = tvReplyMore;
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

  /**
   * Passes a null parent. The root is therefore inflated with no parent to build layout params
   * from its XML layout attributes, and it is left unattached.
   */
  @NonNull
  public static LayoutMomentCommentInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommentInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // is always false, so the returned view is the layout root itself and not the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails with a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view tree, for example a recycled item view. rootView must be a
   * ConstraintLayout that contains every required id somewhere below it.
   */
  @NonNull
  public static LayoutMomentCommentInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order of the lookups decides which id is reported. If both ivLike and tvText are absent,
    // the block breaks at ivLike, the sixth lookup, and tvText is never checked.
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
      FlexboxLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linearReply;
      LinearLayout linearReply = ViewBindings.findChildViewById(rootView, id);
      if (linearReply == null) {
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

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvReplyMore;
      TextView tvReplyMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMore == null) {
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

      // The cast throws ClassCastException if bind is handed a root of another type, even when all
      // nineteen children were found.
      return new LayoutMomentCommentInfoItemBinding((ConstraintLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivLike, ivVip, linearInfo, linearReply,
          linearTranslate, tvDateline, tvLike, tvNickname, tvReply, tvReplyMore, tvText,
          tvTranslateText, viewGender, viewLike);
    }
    // id still holds the value from the failed lookup, so the resource name names that view. For a
    // missing ivLike it has the form package:id/ivLike.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with an unchecked exception, so callers that inflate this layout
    // need no try block. A layout that lacks an id fails on its first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
