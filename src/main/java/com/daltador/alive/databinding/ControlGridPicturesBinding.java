/*
 * Gives typed access to the control_grid_pictures layout: nine HPImageView cells and three
 * LinearLayout rows under a RelativeLayout root. Either inflate overload builds the tree and calls
 * bind, and bind can also be called on a view inflated elsewhere. bind resolves all twelve
 * children by id, cells first and rows after, and only then builds the holder through the private
 * constructor. If any one of them is absent, no holder is built and the call throws instead, so a
 * holder never carries a null field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.controllers.moments.HPImageView;

public final class ControlGridPicturesBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; getRoot returns it with the
   * same narrowed type.
   */
  private final RelativeLayout rootView;

  /**
   * The nine cell fields run imgGrid1 to imgGrid9 in the order bind looks them up; each is
   * non-null once a holder exists.
   */
  public final HPImageView imgGrid1;

  public final HPImageView imgGrid2;

  public final HPImageView imgGrid3;

  public final HPImageView imgGrid4;

  public final HPImageView imgGrid5;

  public final HPImageView imgGrid6;

  public final HPImageView imgGrid7;

  public final HPImageView imgGrid8;

  public final HPImageView imgGrid9;

  /**
   * The three row containers are resolved after all nine cells, so a missing row is only reported
   * when every cell was found.
   */
  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  private ControlGridPicturesBinding(RelativeLayout rootView,
      HPImageView imgGrid1, HPImageView imgGrid2, HPImageView imgGrid3,
      HPImageView imgGrid4, HPImageView imgGrid5, HPImageView imgGrid6,
      HPImageView imgGrid7, HPImageView imgGrid8, HPImageView imgGrid9,
      LinearLayout row1, LinearLayout row2, LinearLayout row3) {
    this.rootView = rootView;
    this.imgGrid1 = imgGrid1;
    this.imgGrid2 = imgGrid2;
    this.imgGrid3 = imgGrid3;
    this.imgGrid4 = imgGrid4;
    this.imgGrid5 = imgGrid5;
    this.imgGrid6 = imgGrid6;
    this.imgGrid7 = imgGrid7;
    this.imgGrid8 = imgGrid8;
    this.imgGrid9 = imgGrid9;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlGridPicturesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlGridPicturesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's RelativeLayout root and not the
    // parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.control_grid_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches below the inflated root, so the twelve ids must belong to descendants of that
    // root.
    return bind(root);
  }

  public static ControlGridPicturesBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The lookup order fixes which id is reported when several are missing. Example: with imgGrid4
    // and row2 both absent, the block breaks at imgGrid4, id holds R.id.imgGrid4, and row2 is
    // never checked.
    missingId: {
      id = R.id.imgGrid1;
      HPImageView imgGrid1 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid1 == null) {
        break missingId;
      }

      id = R.id.imgGrid2;
      HPImageView imgGrid2 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid2 == null) {
        break missingId;
      }

      id = R.id.imgGrid3;
      HPImageView imgGrid3 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid3 == null) {
        break missingId;
      }

      id = R.id.imgGrid4;
      HPImageView imgGrid4 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid4 == null) {
        break missingId;
      }

      id = R.id.imgGrid5;
      HPImageView imgGrid5 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid5 == null) {
        break missingId;
      }

      id = R.id.imgGrid6;
      HPImageView imgGrid6 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid6 == null) {
        break missingId;
      }

      id = R.id.imgGrid7;
      HPImageView imgGrid7 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid7 == null) {
        break missingId;
      }

      id = R.id.imgGrid8;
      HPImageView imgGrid8 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid8 == null) {
        break missingId;
      }

      id = R.id.imgGrid9;
      HPImageView imgGrid9 = (HPImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGrid9 == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, cells then rows; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ControlGridPicturesBinding((RelativeLayout) rootView, imgGrid1, imgGrid2,
          imgGrid3, imgGrid4, imgGrid5, imgGrid6, imgGrid7, imgGrid8, imgGrid9, row1, row2, row3);
    }
    // id still holds the last id assigned in the block, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
