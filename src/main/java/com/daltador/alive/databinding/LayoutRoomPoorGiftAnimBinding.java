/*
 * Binds the views of layout_room_poor_gift_anim under a FrameLayout root: a CircleImageView
 * avatar, a gift ImageView, a LinearLayout, a RelativeLayout and two ControlTextView fields.
 * Either inflate overload builds the tree and calls bind. bind looks up each child, builds the
 * binding through the private constructor, or throws naming the first absent ID. Callers then read
 * the public final fields directly, and these are set once and never reassigned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomPoorGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivLiveGift;

  @NonNull
  public final LinearLayout linearGiftNum;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ControlTextView tvReceiveName;

  @NonNull
  public final ControlTextView tvUserName;

  /**
   * Private, so every instance comes from bind with all six children already found non-null.
   */
  private LayoutRoomPoorGiftAnimBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivLiveGift,
      @NonNull LinearLayout linearGiftNum, @NonNull RelativeLayout rlMain,
      @NonNull ControlTextView tvReceiveName, @NonNull ControlTextView tvUserName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivLiveGift = ivLiveGift;
    this.linearGiftNum = linearGiftNum;
    this.rlMain = rlMain;
    this.tvReceiveName = tvReceiveName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout file cannot be resolved against a
    // container, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPoorGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, then adds the root itself when asked. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_room_poor_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPoorGiftAnimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The lookup order decides which ID gets reported. If ivAvatar and tv_user_name are both
      // missing, only ivAvatar is named.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_live_gift;
      ImageView ivLiveGift = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGift == null) {
        break missingId;
      }

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      ControlTextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ControlTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all six lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new LayoutRoomPoorGiftAnimBinding((FrameLayout) rootView, ivAvatar, ivLiveGift,
          linearGiftNum, rlMain, tvReceiveName, tvUserName);
    }
    // id still holds the ID that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
