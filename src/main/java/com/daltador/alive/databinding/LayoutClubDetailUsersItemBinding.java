/*
 * Binds the layout_club_detail_users_item resource, whose FrameLayout root holds a required
 * ImageView, ivAvatar. bind finds ivAvatar by id and throws NullPointerException with its resource
 * name if it is absent. It then stores the root twice: as the private rootView behind getRoot and
 * as the public viewRoot field.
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

import com.daltador.alive.R;

public final class LayoutClubDetailUsersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The same object as rootView, not a child; bind assigns it from the root instead of looking it
   * up.
   */
  @NonNull
  public final FrameLayout viewRoot;

  private LayoutClubDetailUsersItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below attaches on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_club_detail_users_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDetailUsersItemBinding bind(@NonNull View rootView) {
    int id = R.id.ivAvatar;
    ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
    if (ivAvatar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is also exposed as viewRoot.
    FrameLayout viewRoot = (FrameLayout) rootView;

    // The cast just above runs after the ivAvatar check, so a missing child is reported before a
    // non-FrameLayout root raises ClassCastException.
    return new LayoutClubDetailUsersItemBinding((FrameLayout) rootView, ivAvatar, viewRoot);
  }
}
