/*
 * Wraps R.layout.layout_room_gift_send_user_item, whose root is itself a CircleImageView, so
 * rootView and ivAvatar are the same object. inflate produces the view and passes it to bind,
 * which casts the root instead of searching for children; a non-null root of the right class
 * always yields a binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomGiftSendUserItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * Same object as getRoot(), since bind reuses the root rather than looking up a child.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  private LayoutRoomGiftSendUserItemBinding(@NonNull CircleImageView rootView,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomGiftSendUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomGiftSendUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; it is attached below when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_gift_send_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomGiftSendUserItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CircleImageView.
    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new LayoutRoomGiftSendUserItemBinding((CircleImageView) rootView, ivAvatar);
  }
}
