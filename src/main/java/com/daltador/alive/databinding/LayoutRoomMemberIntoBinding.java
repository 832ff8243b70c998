/*
 * Binds a frame layout holding a circular avatar and one text view. inflate builds
 * R.layout.layout_room_member_into and delegates to bind, which requires both children to exist
 * under the root. flContainer and rootView are the same FrameLayout, exposed under two names.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomMemberIntoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView; callers reach the outer frame through this public field because rootView is
   * private.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvText;

  private LayoutRoomMemberIntoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMemberIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMemberIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_member_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMemberIntoBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException before missing children are checked.
    FrameLayout flContainer = (FrameLayout) rootView;

    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      // The layout IDs here are iv_avatar and tv_text; renaming either in the layout requires
      // changing the matching lookup.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutRoomMemberIntoBinding((FrameLayout) rootView, flContainer, ivAvatar, tvText);
    }
    // Reached only through a break; id then holds the first missing child, e.g. iv_avatar when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
