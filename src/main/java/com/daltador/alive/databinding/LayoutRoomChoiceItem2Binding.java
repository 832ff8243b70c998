/*
 * Binds the second room choice item layout, which holds a RoundedImageView cover and a
 * ControlTextView under a ConstraintLayout root. bind looks up ivCover, then tvOnline. When either
 * is missing, it throws a NullPointerException naming the first one absent; otherwise it returns a
 * holder with both views and the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutRoomChoiceItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final ControlTextView tvOnline;

  private LayoutRoomChoiceItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivCover, @NonNull ControlTextView tvOnline) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and the optional addView below attaches it, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_room_choice_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChoiceItem2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up resource so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      // The search covers the root's descendants only, so the cover view must sit inside the root.
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new LayoutRoomChoiceItem2Binding((ConstraintLayout) rootView, ivCover, tvOnline);
    }
    // If both views are missing, only ivCover is reported, since the first break ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
