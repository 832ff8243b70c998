/*
 * Binds the layout_audit_image_add_item layout, rooted in a FrameLayout, to typed fields for its
 * ivDelete ImageView, ivImage RoundedImageView, picturesUpload FrameLayout and videoProgress
 * ProgressBar. Callers inflate through either overload or bind an existing root. bind resolves the
 * four children once, in that order, and builds the binding through the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutAuditImageAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final FrameLayout picturesUpload;

  @NonNull
  public final ProgressBar videoProgress;

  /**
   * Only bind calls this, and only after every child lookup has returned a view.
   */
  private LayoutAuditImageAddItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull RoundedImageView ivImage, @NonNull FrameLayout picturesUpload,
      @NonNull ProgressBar videoProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.picturesUpload = picturesUpload;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: no container supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated FrameLayout, not parent, comes back for bind.
    // Attaching happens afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_audit_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuditImageAddItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The view found under ivImage must be a RoundedImageView. Any other type fails this cast
      // with ClassCastException, not the missing-view error.
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.picturesUpload;
      FrameLayout picturesUpload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (picturesUpload == null) {
        break missingId;
      }

      id = R.id.videoProgress;
      // videoProgress is the last lookup. If only it is absent, the thrown message names
      // videoProgress even though the other three were found.
      ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // FrameLayout.
      return new LayoutAuditImageAddItemBinding((FrameLayout) rootView, ivDelete, ivImage,
          picturesUpload, videoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
