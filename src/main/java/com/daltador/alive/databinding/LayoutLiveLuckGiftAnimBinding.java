/*
 * Turns the layout_live_luck_gift_anim view tree into an object with typed fields for its avatar
 * image, main relative layout, two text views and level layout. inflate builds the tree and hands
 * it to bind, which looks up each of the five children in a fixed order and throws on the first
 * one that is absent. A successful bind therefore yields a binding whose fields are all non-null.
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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

public final class LayoutLiveLuckGiftAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ControlTextView tvGiftText;

  @NonNull
  public final ControlTextView tvUserName;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutLiveLuckGiftAnimBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull RelativeLayout rlMain, @NonNull ControlTextView tvGiftText,
      @NonNull ControlTextView tvUserName, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlMain = rlMain;
    this.tvGiftText = tvGiftText;
    this.tvUserName = tvUserName;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_luck_gift_anim, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckGiftAnimBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The five lookups run in this order, and id is reassigned before each one, so on break it
    // still holds the id that failed. If both tv_gift_text and tv_user_name are absent, the error
    // names tv_gift_text.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.tv_gift_text;
      ControlTextView tvGiftText = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      ControlTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      return new LayoutLiveLuckGiftAnimBinding((FrameLayout) rootView, ivAvatar, rlMain,
          tvGiftText, tvUserName, viewLevel);
    }
    // getResourceName turns the int id back into its full resource name for the message, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
