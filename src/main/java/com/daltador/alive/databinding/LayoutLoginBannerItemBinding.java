/*
 * Wraps the layout_login_banner_item layout so its one required child, the ImageView with id
 * iv_cover, is reachable as a typed field next to the FrameLayout root. Both inflate overloads end
 * in bind, which checks for that child before building the holder, so every instance holds
 * non-null views. A layout without iv_cover ends in a NullPointerException naming that id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLoginBannerItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.FrameLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCover;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * found.
   */
  private LayoutLoginBannerItemBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLoginBannerItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLoginBannerItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a non-null parent only supplies layout params;
    // attaching is done by hand below, which needs parent to be non-null when attachToParent is
    // true.
    android.view.View root = inflater.inflate(R.layout.layout_login_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLoginBannerItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    missingId: {
      id = R.id.iv_cover;
      android.widget.ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast only succeeds when the root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutLoginBannerItemBinding((android.widget.FrameLayout) rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
