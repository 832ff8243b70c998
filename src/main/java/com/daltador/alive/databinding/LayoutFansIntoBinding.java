/*
 * Binds a layout whose ConstraintLayout root is also exposed as the public flContainer field. The
 * root holds an avatar frame, a background image, two ControlTextViews and a LiveFansCardLayout.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each child
 * by id, throws a NullPointerException naming the first id it cannot find, and otherwise builds
 * the instance. Because rootView and flContainer hold the same object, getRoot() and flContainer
 * return the same view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public final class LayoutFansIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final LiveFansCardLayout viewLevel;

  private LayoutFansIntoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ConstraintLayout flContainer,
      @NonNull ImageView ivBg, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvText, @NonNull LiveFansCardLayout viewLevel) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flContainer = flContainer;
    this.ivBg = ivBg;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by hand below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fans_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansIntoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the bind.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      // The root view itself serves as the flContainer.
      ConstraintLayout flContainer = (ConstraintLayout) rootView;

      // findChildViewById searches only below rootView, so the root used as flContainer is never
      // looked up; only the five children can trigger the exception.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveFansCardLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The flContainer cast above already ran after the avatar lookup. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException there, before ivBg is checked.
      // This second cast only yields the same object again for rootView.
      return new LayoutFansIntoBinding((ConstraintLayout) rootView, avatarFrameView, flContainer,
          ivBg, tvNickname, tvText, viewLevel);
    }
    // For example, if the avatar and ivBg are found but tvNickname is not, id still equals
    // R.id.tvNickname here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
