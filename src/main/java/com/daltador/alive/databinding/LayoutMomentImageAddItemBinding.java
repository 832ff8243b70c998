/*
 * Binds the layout_moment_image_add_item hierarchy, a FrameLayout root with three ImageViews and a
 * TextView, to typed final fields. The inflate overloads create the views and hand them to bind,
 * which checks the four children in declaration order and builds the binding only when all are
 * present, otherwise throwing with the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMomentImageAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivUploadImage;

  @NonNull
  public final TextView tvProgress;

  private LayoutMomentImageAddItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull ImageView ivUploadImage,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.ivUploadImage = ivUploadImage;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentImageAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, so any layout params come only
    // from what the inflater can build without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentImageAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done explicitly
    // below, so the root is added exactly once, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.layout_moment_image_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentImageAddItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // The order of the checks decides which id is reported: with both ivDelete and tvProgress
    // absent, the block breaks at ivDelete and tvProgress is never examined.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUploadImage;
      ImageView ivUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadImage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root is cast, not searched for; if the inflated root is not a FrameLayout this throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new LayoutMomentImageAddItemBinding((FrameLayout) rootView, ivDelete, ivImage,
          ivUploadImage, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing null was dereferenced, so callers catching
    // by type see an NPE whose message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
