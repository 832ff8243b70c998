/*
 * Binds a CardView root to two ImageViews, a cover and a second image. The inflate overloads
 * create the card and pass it to bind. bind finds both images by id and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.daltador.alive.R;

public final class LayoutLiveBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShowRed;

  private LayoutLiveBannerItemBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivShowRed) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShowRed = ivShowRed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the card is added through addView after inflating. The returned
    // binding still wraps the card, not the parent.
    View root = inflater.inflate(R.layout.layout_live_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBannerItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    missingId: {
      // The id here is iv_cover and the field is ivCover, in the same way that iv_show_red maps to
      // ivShowRed. Renaming an id in the layout therefore changes what this lookup must name.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Example: if the card holds iv_cover but not iv_show_red, id stays at R.id.iv_show_red and
      // the exception names that id.
      id = R.id.iv_show_red;
      ImageView ivShowRed = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRed == null) {
        break missingId;
      }

      // The CardView cast runs only after both images were found. Any other root type throws
      // ClassCastException.
      return new LayoutLiveBannerItemBinding((CardView) rootView, ivCover, ivShowRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
