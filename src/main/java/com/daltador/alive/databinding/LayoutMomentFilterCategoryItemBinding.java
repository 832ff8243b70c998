/*
 * Inflates or wraps one filter-category item layout: a RelativeLayout with an image, a check-mark
 * ImageView and a text value. The inflate overloads inflate without attaching, optionally add the
 * root to a parent, then call bind. bind finds the three children in a fixed order and throws on
 * the first one that is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.MyRoundedImageView;

public final class LayoutMomentFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not null once constructed, like the other two child fields, because the constructor runs only
   * after all three lookups succeed.
   */
  @NonNull
  public final MyRoundedImageView img;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView txtValue;

  private LayoutMomentFilterCategoryItemBinding(@NonNull RelativeLayout rootView,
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
  public static LayoutMomentFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the RelativeLayout root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_moment_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentFilterCategoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The lookups run in the order img, imgCheck, txtValue. If imgCheck and txtValue are both
    // absent, only imgCheck is reported.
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

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutMomentFilterCategoryItemBinding((RelativeLayout) rootView, img, imgCheck,
          txtValue);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
