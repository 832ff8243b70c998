/*
 * Binds the layout_search_dark layout: a LinearLayout root holding cancel and search images and a
 * ControlSearchCompleteTextView. The inflate overloads build the tree and call bind. bind looks up
 * three children by id and reuses the root as pnlSearchRoot. It throws NullPointerException naming
 * the first child that is missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

public final class LayoutSearchDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSearch;

  /**
   * pnlSearchRoot refers to the same LinearLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout pnlSearchRoot;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  private LayoutSearchDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull ImageView imgSearch, @NonNull LinearLayout pnlSearchRoot,
      @NonNull ControlSearchCompleteTextView txtSearch) {
    // The constructor stores the references without checks. bind is its only caller and passes
    // only found views.
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.pnlSearchRoot = pnlSearchRoot;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the root itself because it never attaches. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_search_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchDarkBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the order imgCancel, imgSearch, txtSearch. For example, if imgSearch is
    // absent, id still holds imgSearch at the break, and txtSearch is never searched.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // This cast does not touch id, so a later failure on txtSearch still reports txtSearch. The
      // root must be a LinearLayout, or ClassCastException is thrown here.
      LinearLayout pnlSearchRoot = (LinearLayout) rootView;

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new LayoutSearchDarkBinding((LinearLayout) rootView, imgCancel, imgSearch,
          pnlSearchRoot, txtSearch);
    }
    // This line is reached only through a break and turns the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
