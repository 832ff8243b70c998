/*
 * Holds references into the layout_dialog_cover_item layout: two ImageViews, ivCover and ivShow,
 * and a TextView, under a LinearLayout root. Callers get an instance through inflate or bind; bind
 * finds the three children by ID in a fixed order and stops at the first one absent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutDialogCoverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvCoverName;

  private LayoutDialogCoverItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivShow, @NonNull TextView tvCoverName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivShow = ivShow;
    this.tvCoverName = tvCoverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCoverItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCoverItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_cover_item, parent, false);
    // addView runs only on request and after inflation, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCoverItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The order matters only for the error: with ivShow missing, id is R.id.ivShow at the break
    // and tvCoverName is never looked up.
    missingId: {
      id = R.id.ivCover;
      // The generic lookup is cast to ImageView on this assignment, so a view with this ID but of
      // another class throws ClassCastException rather than breaking to the error path.
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivShow;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tvCoverName;
      TextView tvCoverName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutDialogCoverItemBinding((LinearLayout) rootView, ivCover, ivShow,
          tvCoverName);
    }
    // Runs only after a break, when id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
