/*
 * Binds the layout_ratingdialog layout, whose root is a RelativeLayout, to its one ViewRating
 * child. inflate builds the tree and passes it to bind, which finds the child by id or throws, so
 * every returned binding holds a ViewRating and getRoot hands back the RelativeLayout.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ViewRating;

public final class LayoutRatingdialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewRating viewRating;

  private LayoutRatingdialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewRating viewRating) {
    this.rootView = rootView;
    this.viewRating = viewRating;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root, while a non-null parent still shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_ratingdialog, parent, false);
    // The view is added before bind runs, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingdialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The local type makes the lookup expect ViewRating. A different class under this id throws
      // ClassCastException.
      id = R.id.viewRating;
      ViewRating viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // This cast requires rootView itself to be a RelativeLayout.
      return new LayoutRatingdialogBinding((RelativeLayout) rootView, viewRating);
    }
    // Only the viewRating lookup can fail, so id always names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
