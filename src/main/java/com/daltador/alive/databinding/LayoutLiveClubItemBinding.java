/*
 * Binds R.layout.layout_live_club_item, whose FrameLayout root contains two ImageViews and a
 * ControlTextView, to typed fields. Both inflate overloads lead into bind, which looks up each
 * child below the root in a fixed order. bind stops at the first missing child and throws a
 * NullPointerException naming it. Otherwise it builds the binding through the private constructor,
 * so every field of a returned instance is non-null.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveClubItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Reachable only from bind, so its arguments have already been checked for null.
   */
  private LayoutLiveClubItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivStatus, @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. attachToRoot stays false so that
    // the returned view is the FrameLayout root, not the parent.
    View root = inflater.inflate(R.layout.layout_live_club_item, parent, false);
    // addView throws NullPointerException here if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveClubItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // break missingId jumps past the return to the throw. For example, with ivStatus absent, id is
    // R.id.ivStatus and tvNickname is never looked up.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is handed a view of
      // another class.
      return new LayoutLiveClubItemBinding((FrameLayout) rootView, ivAvatar, ivStatus, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
