/*
 * Binds the layout_moment_image_item hierarchy, a FrameLayout root holding a single
 * RoundedImageView, so callers reach the image without repeated lookups. inflate creates the views
 * and delegates to bind, which either returns a binding with a non-null ivImage or throws naming
 * the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutMomentImageItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  private LayoutMomentImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root stays detached and keeps only the layout params the
    // inflater can derive without one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_moment_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentImageItemBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivImage;
      // findChildViewById is generic, so the RoundedImageView type is enforced by a cast at this
      // assignment: a view of another class under this id throws ClassCastException instead of
      // reaching the missing-view message.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new LayoutMomentImageItemBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
