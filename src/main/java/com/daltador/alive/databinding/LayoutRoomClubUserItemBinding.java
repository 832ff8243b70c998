/*
 * Wraps the inflated R.layout.layout_room_club_user_item, whose root view is itself a
 * CircleImageView, so the binding holds one view under two names. inflate builds the view and
 * hands it to bind, which casts the root instead of searching for children; callers can reach the
 * same object through getRoot() or ivAvatar.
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

public final class LayoutRoomClubUserItemBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  /**
   * Same instance as rootView, because bind takes the root itself rather than looking up a child.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  private LayoutRoomClubUserItemBinding(@NonNull CircleImageView rootView,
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
  public static LayoutRoomClubUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomClubUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params from it, but attachment waits for
    // the explicit addView below; a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_room_club_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomClubUserItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through both casts and yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CircleImageView.
    CircleImageView ivAvatar = (CircleImageView) rootView;

    return new LayoutRoomClubUserItemBinding((CircleImageView) rootView, ivAvatar);
  }
}
