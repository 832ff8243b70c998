/*
 * Turns the user-suggestion cell layout into an object holding its avatar image and name text, so
 * callers avoid repeated id lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each child, stops at the first missing one with an exception naming its
 * resource, and otherwise returns an immutable holder rooted at a LinearLayout.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutCellUsersuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ControlTextView txtName;

  /**
   * Private, so each instance comes from bind after both children were found.
   */
  private LayoutCellUsersuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAva, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here and attaching is left to addView, so parent must be
    // non-null whenever attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.layout_cell_usersuggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellUsersuggestionBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutCellUsersuggestionBinding((LinearLayout) rootView, imgAva, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
