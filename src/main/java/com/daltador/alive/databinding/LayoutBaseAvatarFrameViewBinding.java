/*
 * Binds the layout_base_avatar_frame_view layout, rooted in a FrameLayout, to typed fields for its
 * CardView cvAvatar, CircularImageView ivAvatar and ImageView ivAvatarFrame. Both inflate
 * overloads end in bind, which resolves the three children once by ID in that order and passes
 * them to the private constructor.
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
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutBaseAvatarFrameViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvAvatar;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  private LayoutBaseAvatarFrameViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cvAvatar, @NonNull CircularImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame) {
    this.rootView = rootView;
    this.cvAvatar = cvAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout, not parent, is returned to bind. parent
    // only supplies layout params unless attachToParent adds the view afterwards.
    View root = inflater.inflate(R.layout.layout_base_avatar_frame_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseAvatarFrameViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.cvAvatar;
      CardView cvAvatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // ivAvatar must be a CircularImageView. A child of another type under this ID fails the cast
      // with ClassCastException rather than the missing-view error.
      CircularImageView ivAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here.
      return new LayoutBaseAvatarFrameViewBinding((FrameLayout) rootView, cvAvatar, ivAvatar,
          ivAvatarFrame);
    }
    // id holds the lookup that failed. For example, if cvAvatar and ivAvatar were found but
    // ivAvatarFrame was not, the message names ivAvatarFrame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
