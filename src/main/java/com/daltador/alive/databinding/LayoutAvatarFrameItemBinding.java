/*
 * Binds the layout_avatar_frame_item layout, whose root is a SquareFrameLayout, to typed fields
 * for its ivImage ImageView and the ControlTextViews tvExpire and tvUse. Both inflate overloads
 * end in bind, which resolves the three children once by ID in that order and constructs the
 * binding. getRoot returns the SquareFrameLayout type, so callers need no cast.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutAvatarFrameItemBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  private LayoutAvatarFrameItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvUse) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so bind receives the
    // SquareFrameLayout root, and attaching is done afterwards when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_avatar_frame_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAvatarFrameItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      // tvUse is checked last. If tvExpire and tvUse are both absent, the message names tvExpire,
      // since the first failing lookup ends the search.
      id = R.id.tvUse;
      ControlTextView tvUse = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a root that is not a
      // SquareFrameLayout.
      return new LayoutAvatarFrameItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire,
          tvUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
