/*
 * Wraps a FrameLayout root and two ImageViews, built either by inflating its layout or by binding
 * a view that is already inflated. Both inflate overloads end in bind, which looks each child up
 * by id and throws a NullPointerException naming the first id it cannot find. As a result, every
 * field of a returned instance is non-null.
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

public final class LayoutLiveAdItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShowRed;

  private LayoutLiveAdItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivShowRed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShowRed = ivShowRed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root.
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_live_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAdItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.ivCover;
      // The field ivCover is found under the id ivCover, while ivShowRed is found under
      // iv_show_red, so renaming either id in the layout must be matched here.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_show_red;
      ImageView ivShowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRed == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and it runs only
      // after both children were found.
      return new LayoutLiveAdItemBinding((FrameLayout) rootView, ivCover, ivShowRed);
    }
    // Example: a root that has ivCover but no iv_show_red leaves id at R.id.iv_show_red, so the
    // message ends with a resource name of the form package:id/iv_show_red.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
