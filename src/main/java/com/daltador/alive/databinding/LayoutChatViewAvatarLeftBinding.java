/*
 * Wraps the layout_chat_view_avatar_left layout: a root ConstraintLayout holding two
 * CircleImageView children, ivAvatar and ivCountry, and an ImageView ivAvatarFrame.
 * LayoutChatViewAudioLeftBinding reaches it as its nested viewAvatar by passing the included view
 * to bind, while inflate is the other way in. bind checks the three ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutChatViewAvatarLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivCountry;

  /**
   * Reached only from bind, so all three child fields are non-null.
   */
  private LayoutChatViewAvatarLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivAvatarFrame,
      @NonNull CircleImageView ivCountry) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCountry = ivCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns this layout's root, which bind needs;
    // attachToParent is then honoured with addView.
    View root = inflater.inflate(R.layout.layout_chat_view_avatar_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatViewAvatarLeftBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Looked up only after ivAvatar was found, so with both absent the error names ivAvatar.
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

      return new LayoutChatViewAvatarLeftBinding((ConstraintLayout) rootView, ivAvatar,
          ivAvatarFrame, ivCountry);
    }
    // Runs only after a break, and the thrown message carries the full resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
