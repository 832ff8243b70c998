/*
 * Binds a FrameLayout root with twenty required child views of custom and platform types,
 * including a nested ConstraintLayout. inflate produces the tree and passes it to bind. bind
 * resolves the twenty ids in a fixed order below the root and builds the binding only when every
 * one is found; the first absent id aborts the search and is named in a NullPointerException.
 * Every field is final and non-null, so code using the binding can read any view without checks.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageNumberView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.live.anim.BoomAnimType2View;
import com.daltador.alive.ui.view.live.anim.BoomAnimView;

public final class LayoutLivePoorGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final BoomAnimView boomView;

  /**
   * Bound from R.id.fl_live_gift. This field and ivLiveGift, rlMain, tvGiftText and tvUserName
   * come from snake_case ids, so searching the layout for the field name finds nothing.
   */
  @NonNull
  public final FrameLayout flLiveGift;

  @NonNull
  public final ImageView ivGiftAnim;

  @NonNull
  public final ImageView ivGiftAnim2;

  @NonNull
  public final ImageView ivGiftAnimVip4;

  @NonNull
  public final ImageView ivGiftAnimVip5;

  @NonNull
  public final ImageView ivGiftG;

  @NonNull
  public final ImageView ivGiftToLabel;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final ImageView ivNumX;

  @NonNull
  public final ImageView ivNumXVip;

  @NonNull
  public final ImageView ivTag;

  /**
   * Typed BoomAnimType2View, not BoomAnimView as boomView is. The view under R.id.poorbganim must
   * be of this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BoomAnimType2View poorbganim;

  @NonNull
  public final ConstraintLayout rlMain;

  @NonNull
  public final ControlTextView tvGiftText;

  @NonNull
  public final SpecialNicknameView tvUserName;

  @NonNull
  public final FrameLayout viewNumber;

  /**
   * viewRollNumber and viewRollNumberVip are both ImageNumberView and both required, so each needs
   * its own id in the layout.
   */
  @NonNull
  public final ImageNumberView viewRollNumber;

  @NonNull
  public final ImageNumberView viewRollNumberVip;

  /**
   * Private; bind passes all twenty children here only after each has been found, in the order
   * they were looked up.
   */
  private LayoutLivePoorGiftAnimBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull BoomAnimView boomView,
      @NonNull FrameLayout flLiveGift, @NonNull ImageView ivGiftAnim,
      @NonNull ImageView ivGiftAnim2, @NonNull ImageView ivGiftAnimVip4,
      @NonNull ImageView ivGiftAnimVip5, @NonNull ImageView ivGiftG,
      @NonNull ImageView ivGiftToLabel, @NonNull ImageView ivLiveGift, @NonNull ImageView ivNumX,
      @NonNull ImageView ivNumXVip, @NonNull ImageView ivTag,
      @NonNull BoomAnimType2View poorbganim, @NonNull ConstraintLayout rlMain,
      @NonNull ControlTextView tvGiftText, @NonNull SpecialNicknameView tvUserName,
      @NonNull FrameLayout viewNumber, @NonNull ImageNumberView viewRollNumber,
      @NonNull ImageNumberView viewRollNumberVip) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.boomView = boomView;
    this.flLiveGift = flLiveGift;
    this.ivGiftAnim = ivGiftAnim;
    this.ivGiftAnim2 = ivGiftAnim2;
    this.ivGiftAnimVip4 = ivGiftAnimVip4;
    this.ivGiftAnimVip5 = ivGiftAnimVip5;
    this.ivGiftG = ivGiftG;
    this.ivGiftToLabel = ivGiftToLabel;
    this.ivLiveGift = ivLiveGift;
    this.ivNumX = ivNumX;
    this.ivNumXVip = ivNumXVip;
    this.ivTag = ivTag;
    this.poorbganim = poorbganim;
    this.rlMain = rlMain;
    this.tvGiftText = tvGiftText;
    this.tvUserName = tvUserName;
    this.viewNumber = viewNumber;
    this.viewRollNumber = viewRollNumber;
    this.viewRollNumberVip = viewRollNumberVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that it returns this layout's root and not
    // parent; bind casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.layout_live_poor_gift_anim, parent, false);
    // When attaching, parent must be non-null; addView adds the root as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePoorGiftAnimBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.boomView;
      BoomAnimView boomView = ViewBindings.findChildViewById(rootView, id);
      if (boomView == null) {
        break missingId;
      }

      id = R.id.fl_live_gift;
      FrameLayout flLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (flLiveGift == null) {
        break missingId;
      }

      id = R.id.ivGiftAnim;
      ImageView ivGiftAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnim == null) {
        break missingId;
      }

      id = R.id.ivGiftAnim2;
      ImageView ivGiftAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnim2 == null) {
        break missingId;
      }

      id = R.id.ivGiftAnimVip4;
      ImageView ivGiftAnimVip4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnimVip4 == null) {
        break missingId;
      }

      id = R.id.ivGiftAnimVip5;
      ImageView ivGiftAnimVip5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftAnimVip5 == null) {
        break missingId;
      }

      id = R.id.ivGiftG;
      ImageView ivGiftG = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftG == null) {
        break missingId;
      }

      id = R.id.ivGiftToLabel;
      ImageView ivGiftToLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftToLabel == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.ivNumX;
      ImageView ivNumX = ViewBindings.findChildViewById(rootView, id);
      if (ivNumX == null) {
        break missingId;
      }

      id = R.id.ivNumXVip;
      ImageView ivNumXVip = ViewBindings.findChildViewById(rootView, id);
      if (ivNumXVip == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.poorbganim;
      BoomAnimType2View poorbganim = ViewBindings.findChildViewById(rootView, id);
      if (poorbganim == null) {
        break missingId;
      }

      // findChildViewById calls findViewById on each child of the root, so views nested at any
      // depth below the root are found, not only direct children.
      id = R.id.rl_main;
      ConstraintLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      ControlTextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      FrameLayout viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      id = R.id.viewRollNumber;
      ImageNumberView viewRollNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewRollNumber == null) {
        break missingId;
      }

      id = R.id.viewRollNumberVip;
      ImageNumberView viewRollNumberVip = ViewBindings.findChildViewById(rootView, id);
      if (viewRollNumberVip == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout; any other root type
      // throws ClassCastException before a binding exists.
      return new LayoutLivePoorGiftAnimBinding((FrameLayout) rootView, avatarFrameView, boomView,
          flLiveGift, ivGiftAnim, ivGiftAnim2, ivGiftAnimVip4, ivGiftAnimVip5, ivGiftG,
          ivGiftToLabel, ivLiveGift, ivNumX, ivNumXVip, ivTag, poorbganim, rlMain, tvGiftText,
          tvUserName, viewNumber, viewRollNumber, viewRollNumberVip);
    }
    // Only the breaks lead here, with id at the failing lookup. For example, if ivTag is missing,
    // the twelve views before it were found and poorbganim onward are never searched. The message
    // then names the ivTag resource in the package:type/entry form that getResourceName gives.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException rather than a null field, so a layout
    // lacking any of the twenty ids fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
