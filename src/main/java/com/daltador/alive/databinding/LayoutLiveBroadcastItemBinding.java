/*
 * Binds the views of the live broadcast item layout to typed fields, so callers reach them without
 * their own lookups. The inflate methods inflate the layout resource and hand the root to bind.
 * bind looks up each required child by id, reuses the root itself as flContainer, and only then
 * builds the instance through the private constructor. A missing child stops bind with a
 * NullPointerException naming that id, so a built binding never holds a null child view.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.NoHorizontalScrollView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveBroadcastItemBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and it is the same object as flContainer.
   */
  private final FrameLayout rootView;

  public final ConstraintLayout clMulti;

  /**
   * Not looked up by id: bind casts the root to FrameLayout and stores it here, so it always
   * equals rootView.
   */
  public final FrameLayout flContainer;

  public final CircleImageView ivAvatar;

  public final ImageView ivBroadcastBg;

  public final ImageView ivLiveGift;

  public final ImageView ivWin;

  public final LinearLayout llShowContent;

  public final NoHorizontalScrollView svContent;

  public final ControlTextView tvFrom;

  public final ControlTextView tvGold;

  public final ControlTextView tvName;

  public final SpecialNicknameView tvUserName;

  public final ControlTextView tvWin;

  public final ControlTextView viewAction;

  public final ImageView viewNumber;

  /**
   * Only bind calls this, and only after every child lookup has succeeded, so the views are stored
   * without further checks.
   */
  private LayoutLiveBroadcastItemBinding(FrameLayout rootView,
      ConstraintLayout clMulti, FrameLayout flContainer,
      CircleImageView ivAvatar, ImageView ivBroadcastBg,
      ImageView ivLiveGift, ImageView ivWin, LinearLayout llShowContent,
      NoHorizontalScrollView svContent, ControlTextView tvFrom,
      ControlTextView tvGold, ControlTextView tvName,
      SpecialNicknameView tvUserName, ControlTextView tvWin,
      ControlTextView viewAction, ImageView viewNumber) {
    this.rootView = rootView;
    this.clMulti = clMulti;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.ivBroadcastBg = ivBroadcastBg;
    this.ivLiveGift = ivLiveGift;
    this.ivWin = ivWin;
    this.llShowContent = llShowContent;
    this.svContent = svContent;
    this.tvFrom = tvFrom;
    this.tvGold = tvGold;
    this.tvName = tvName;
    this.tvUserName = tvUserName;
    this.tvWin = tvWin;
    this.viewAction = viewAction;
    this.viewNumber = viewNumber;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static LayoutLiveBroadcastItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiveBroadcastItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. parent is still passed
    // so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.layout_live_broadcast_item, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, since it is cast for flContainer. A different type gives a
   * ClassCastException, but only after clMulti has been found. The lookups run in a fixed order,
   * and the first missing id is the one reported.
   */
  public static LayoutLiveBroadcastItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clMulti;
      ConstraintLayout clMulti = ViewBindings.findChildViewById(rootView, id);
      if (clMulti == null) {
        break missingId;
      }

      // No id lookup here: the layout's root is the container, so the cast reuses rootView.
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

      id = R.id.viewNumber;
      ImageView viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      return new LayoutLiveBroadcastItemBinding((FrameLayout) rootView, clMulti, flContainer,
          ivAvatar, ivBroadcastBg, ivLiveGift, ivWin, llShowContent, svContent, tvFrom, tvGold,
          tvName, tvUserName, tvWin, viewAction, viewNumber);
    }
    // id still holds the value set just before the failed lookup. For example, if iv_win is
    // absent, the break leaves id at R.id.iv_win, and its resource name, in package:type/entry
    // form, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
