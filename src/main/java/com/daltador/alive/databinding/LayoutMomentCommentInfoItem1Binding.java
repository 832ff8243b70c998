/*
 * Binds the layout_moment_comment_info_item1 tree to its ConstraintLayout root and sixteen child
 * views, each held in a public final field of the type its lookup casts to. Inflation runs through
 * the two inflate overloads into bind, and bind may also wrap a tree inflated elsewhere. bind
 * looks the children up one after another, stops at the first one absent and throws a
 * NullPointerException naming it, so a constructed binding always holds all sixteen.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Its references never change after construction: every field is final and set once from arguments
 * bind has already checked.
 */
public final class LayoutMomentCommentInfoItem1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearTranslate;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTranslateText;

  @NonNull
  public final GenderView viewGender;

  /**
   * Declared as plain View, so any view class under viewLineTop satisfies the lookup; only its
   * absence fails.
   */
  @NonNull
  public final View viewLineTop;

  /**
   * Private, so the only way to get an instance is bind, which never passes null here.
   */
  private LayoutMomentCommentInfoItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull ImageView ivAction, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivExpand, @NonNull ImageView ivVip, @NonNull LinearLayout linearInfo,
      @NonNull LinearLayout linearTranslate, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvNickname, @NonNull TextView tvReplyNum, @NonNull TextView tvText,
      @NonNull TextView tvTranslateText, @NonNull GenderView viewGender,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
    this.ivExpand = ivExpand;
    this.ivVip = ivVip;
    this.linearInfo = linearInfo;
    this.linearTranslate = linearTranslate;
    this.tvDateline = tvDateline;
    this.tvNickname = tvNickname;
    this.tvReplyNum = tvReplyNum;
    this.tvText = tvText;
    this.tvTranslateText = tvTranslateText;
    this.viewGender = viewGender;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no LayoutParams from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets parent generate LayoutParams
    // from the root's layout attributes. Attaching is deferred to the check below.
    View root = inflater.inflate(R.layout.layout_moment_comment_info_item1, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCommentInfoItem1Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // Each break jumps past the return to the throw after this block, so that code runs only when
    // a lookup fails. Lookups follow field order, so with ivVip and tvText both absent, ivVip is
    // reached first and named.
    missingId: {
      id = R.id.cardAvatar;
      // findChildViewById searches beneath rootView, and its result is cast to the local's type. A
      // view with this id but a different class therefore throws ClassCastException instead of
      // returning null.
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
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

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.linearInfo;
      // Must be a LinearLayout in this layout, unlike the item2 binding, whose field of the same
      // name is a FlexboxLayout.
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplyNum;
      TextView tvReplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyNum == null) {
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

      id = R.id.viewLineTop;
      View viewLineTop = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTop == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all sixteen lookups succeed, so a missing
      // child is reported even if the root has the wrong class.
      return new LayoutMomentCommentInfoItem1Binding((ConstraintLayout) rootView, cardAvatar,
          ivAction, ivAvatar, ivAvatarFrame, ivCountry, ivExpand, ivVip, linearInfo,
          linearTranslate, tvDateline, tvNickname, tvReplyNum, tvText, tvTranslateText, viewGender,
          viewLineTop);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. An
    // id unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
