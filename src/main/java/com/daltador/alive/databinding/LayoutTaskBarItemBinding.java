/*
 * Binds a task bar item: a FrameLayout holding one RoundedImageView from the shapeimageview
 * library, exposed as a final field. inflate creates the view tree and passes the root to bind,
 * which can also be called on an existing view; bind throws a NullPointerException naming the id
 * if the image cannot be found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutTaskBarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  private LayoutTaskBarItemBinding(@NonNull FrameLayout rootView,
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
  public static LayoutTaskBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done separately and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_task_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskBarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing id first lets the error message below name the missing view.
      id = R.id.ivImage;
      RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutTaskBarItemBinding((FrameLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
