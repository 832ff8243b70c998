/*
 * Holds the views of layout_recharge_banner_item, a CardView that wraps one ImageView. The inflate
 * overloads create the tree and hand its root to bind. bind finds the image, checks the root's
 * type by casting it, and returns a holder whose fields stay fixed for its lifetime.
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
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;

public final class LayoutRechargeBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  private LayoutRechargeBannerItemBinding(@NonNull CardView rootView,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The parent-less overload reaches here with attachToParent false, so the returned root is
    // never attached and the caller decides where it goes.
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // The root must itself be a CardView. Any other root type fails here with
      // ClassCastException, not with the missing-view exception.
      return new LayoutRechargeBannerItemBinding((CardView) rootView, ivCover);
    }
    // The message carries the full resource name, such as "com.daltador.alive:id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
