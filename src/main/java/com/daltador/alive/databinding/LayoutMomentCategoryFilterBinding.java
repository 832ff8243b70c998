/*
 * Wraps layout_moment_category_filter, exposing its RelativeLayout root and three children: img as
 * MyRoundedImageView, imgCheck as ImageView and txtValue as TextView. Callers either inflate
 * through one of the two overloads or hand an existing root to bind. Both paths produce a binding
 * only after every child is resolved, and the fields never change afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutMomentCategoryFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRoundedImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtValue;

  private LayoutMomentCategoryFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRoundedImageView img, @NonNull ImageView imgCheck, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.imgCheck = imgCheck;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while parent still shapes the root's
    // LayoutParams. The explicit addView below attaches only when asked.
    View root = inflater.inflate(R.layout.layout_moment_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentCategoryFilterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the exception names the first missing view.
    int id;
    // Lookups run img, imgCheck, txtValue. If imgCheck and txtValue are both absent, id still
    // holds imgCheck when the break fires, so that name appears in the exception.
    missingId: {
      id = R.id.img;
      MyRoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported even when the root is not a
      // RelativeLayout.
      return new LayoutMomentCategoryFilterBinding((RelativeLayout) rootView, img, imgCheck,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
