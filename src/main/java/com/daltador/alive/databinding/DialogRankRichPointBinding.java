/*
 * Binds the dialog_rank_rich_point layout, whose root is a ConstraintLayout, to typed fields for
 * nineteen required child views. Five groups are numbered 1 to 3 (viewItem, ivAvatar, ivNoble,
 * tvNickname, imgTxt). The rest are a close image, a background image, a detail control and a
 * value text. inflate builds the tree and passes its root to bind, which resolves the ids in a
 * fixed order and stops at the first one missing. The custom view classes are cast directly, so
 * the layout must declare those exact types for each id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class DialogRankRichPointBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; unlike the two-player dialogs it is a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * imgTxt1 to imgTxt3 hold the custom ImageWithTextView, and bind casts each found view to that
   * class.
   */
  public final ImageWithTextView imgTxt1;

  public final ImageWithTextView imgTxt2;

  public final ImageWithTextView imgTxt3;

  public final ImageView ivAvatar1;

  public final ImageView ivAvatar2;

  public final ImageView ivAvatar3;

  public final ImageView ivClose;

  public final ImageView ivNoble1;

  public final ImageView ivNoble2;

  public final ImageView ivNoble3;

  public final ImageView ivRichPointBg;

  public final ControlTextView tvBtnDetail;

  /**
   * The three nickname fields are SpecialNicknameView rather than plain TextView, so the layout
   * must use that class for tvNickname1 to tvNickname3.
   */
  public final SpecialNicknameView tvNickname1;

  public final SpecialNicknameView tvNickname2;

  public final SpecialNicknameView tvNickname3;

  public final ControlTextView tvRichPointValue;

  /**
   * viewItem1 to viewItem3 are FrameLayouts and are the last three lookups, so a missing one is
   * reported only after the other sixteen were found.
   */
  public final FrameLayout viewItem1;

  public final FrameLayout viewItem2;

  public final FrameLayout viewItem3;

  /**
   * Private, so instances come only from bind, which passes every view only after checking it is
   * non-null.
   */
  private DialogRankRichPointBinding(ConstraintLayout rootView, ImageWithTextView imgTxt1,
      ImageWithTextView imgTxt2, ImageWithTextView imgTxt3, ImageView ivAvatar1, ImageView ivAvatar2,
      ImageView ivAvatar3, ImageView ivClose, ImageView ivNoble1, ImageView ivNoble2,
      ImageView ivNoble3, ImageView ivRichPointBg, ControlTextView tvBtnDetail,
      SpecialNicknameView tvNickname1, SpecialNicknameView tvNickname2,
      SpecialNicknameView tvNickname3, ControlTextView tvRichPointValue, FrameLayout viewItem1,
      FrameLayout viewItem2, FrameLayout viewItem3) {
    this.rootView = rootView;
    this.imgTxt1 = imgTxt1;
    this.imgTxt2 = imgTxt2;
    this.imgTxt3 = imgTxt3;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivClose = ivClose;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.ivRichPointBg = ivRichPointBg;
    this.tvBtnDetail = tvBtnDetail;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvRichPointValue = tvRichPointValue;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogRankRichPointBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static DialogRankRichPointBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only supplies layout params here, and the addView below attaches the
    // root. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rank_rich_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRankRichPointBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the alphabetical order of the field names. When several views are missing,
    // only the earliest one in this order is named.
    missingId: {
      id = R.id.imgTxt1;
      ImageWithTextView imgTxt1 = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxt1 == null) {
        break missingId;
      }

      id = R.id.imgTxt2;
      ImageWithTextView imgTxt2 = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxt2 == null) {
        break missingId;
      }

      id = R.id.imgTxt3;
      ImageWithTextView imgTxt3 = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxt3 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      // Example: in a layout without ivNoble2, the eight lookups before this one succeed. This one
      // returns null while id holds R.id.ivNoble2, so the exception names it and the ten lookups
      // after it never run.
      id = R.id.ivNoble2;
      ImageView ivNoble2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoble2 == null) {
        break missingId;
      }

      id = R.id.ivNoble3;
      ImageView ivNoble3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoble3 == null) {
        break missingId;
      }

      id = R.id.ivRichPointBg;
      ImageView ivRichPointBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRichPointBg == null) {
        break missingId;
      }

      id = R.id.tvBtnDetail;
      ControlTextView tvBtnDetail = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDetail == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      id = R.id.tvRichPointValue;
      ControlTextView tvRichPointValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRichPointValue == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      FrameLayout viewItem1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root is cast to ConstraintLayout,
      // which the layout's top element must be.
      return new DialogRankRichPointBinding((ConstraintLayout) rootView, imgTxt1, imgTxt2, imgTxt3,
          ivAvatar1, ivAvatar2, ivAvatar3, ivClose, ivNoble1, ivNoble2, ivNoble3, ivRichPointBg,
          tvBtnDetail, tvNickname1, tvNickname2, tvNickname3, tvRichPointValue, viewItem1,
          viewItem2, viewItem3);
    }
    // id still holds the constant of the lookup that broke out, so the message names the failing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
