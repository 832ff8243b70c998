/*
 * Binds the views of the live broadcast rocket item layout to typed fields for callers that fill
 * in the item. inflate inflates the layout without attaching, optionally adds the root to parent,
 * and hands it to bind. bind walks a fixed list of ids, storing each child it finds, and casts the
 * root itself as flContainer. The first id that cannot be found ends the walk and goes into a
 * NullPointerException message. Only a complete lookup reaches the private constructor, so every
 * field of a returned binding is set.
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
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveBroadcastRocketItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object later stored in flContainer.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout clMulti;

  /**
   * Filled from the root view itself rather than a child id, so it always equals rootView.
   */
  public final FrameLayout flContainer;

  public final CircleImageView ivAvatar;

  public final ImageView ivBroadcastBg;

  public final ImageView ivBroadcastBg2;

  public final ImageView ivLiveGift;

  public final ImageView ivWin;

  public final LinearLayout linearGiftNum;

  public final LinearLayout llShowContent;

  public final NoHorizontalScrollView svContent;

  public final ControlTextView tvFrom;

  public final TextView tvGo;

  public final ControlTextView tvGold;

  public final ControlTextView tvName;

  public final SpecialNicknameView tvUserName;

  public final ControlTextView tvWin;

  public final ControlTextView viewAction;

  /**
   * Private: bind calls it only after all sixteen id lookups have returned non-null views.
   */
  private LayoutLiveBroadcastRocketItemBinding(FrameLayout rootView,
      ConstraintLayout clMulti, FrameLayout flContainer,
      CircleImageView ivAvatar, ImageView ivBroadcastBg,
      ImageView ivBroadcastBg2, ImageView ivLiveGift, ImageView ivWin,
      LinearLayout linearGiftNum, LinearLayout llShowContent,
      NoHorizontalScrollView svContent, ControlTextView tvFrom,
      TextView tvGo, ControlTextView tvGold, ControlTextView tvName,
      SpecialNicknameView tvUserName, ControlTextView tvWin,
      ControlTextView viewAction) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBroadcastBg = ivBroadcastBg;
    this.ivBroadcastBg2 = ivBroadcastBg2;
    this.ivLiveGift = ivLiveGift;
    this.ivWin = ivWin;
    this.linearGiftNum = linearGiftNum;
    this.llShowContent = llShowContent;
    this.svContent = svContent;
    this.tvFrom = tvFrom;
    this.tvGo = tvGo;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvWin = tvWin;
    this.viewAction = viewAction;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach, so the returned root has no parent and no
   * parent-derived layout params.
   */
  public static LayoutLiveBroadcastRocketItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiveBroadcastRocketItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent is forced false here, and the attach
    // is done explicitly below.
    View root = inflater.inflate(R.layout.layout_live_broadcast_rocket_item, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout. Otherwise the cast for flContainer throws ClassCastException
   * once clMulti has been found. A missing view throws NullPointerException instead.
   */
  public static LayoutLiveBroadcastRocketItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the view that failed.
      // Moving a lookup above its id assignment would report the previous id.
      id = R.id.clMulti;
      ConstraintLayout clMulti = ViewBindings.findChildViewById(rootView, id);
      if (clMulti == null) {
        break missingId;
      }

      // No id to check here: the layout's root is the container, so rootView is cast and reused.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBroadcastBg;
      ImageView ivBroadcastBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastBg == null) {
        break missingId;
      }

      id = R.id.ivBroadcastBg2;
      ImageView ivBroadcastBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcastBg2 == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.iv_win;
      ImageView ivWin = ViewBindings.findChildViewById(rootView, id);
      if (ivWin == null) {
        break missingId;
      }

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.llShowContent;
      LinearLayout llShowContent = ViewBindings.findChildViewById(rootView, id);
      if (llShowContent == null) {
        break missingId;
      }

      id = R.id.svContent;
      NoHorizontalScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_from;
      ControlTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_win;
      ControlTextView tvWin = ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Both the root and flContainer come from the same rootView cast, so the two fields hold one
      // object.
      return new LayoutLiveBroadcastRocketItemBinding((FrameLayout) rootView, clMulti, flContainer,
          ivAvatar, ivBroadcastBg, ivBroadcastBg2, ivLiveGift, ivWin, linearGiftNum, llShowContent,
          svContent, tvFrom, tvGo, tvGold, tvName, tvUserName, tvWin, viewAction);
    }
    // Example: if every view up to linear_gift_num is present but llShowContent is absent, id is
    // R.id.llShowContent, and getResourceName yields its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
