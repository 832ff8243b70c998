/*
 * Binds the layout_search_transp layout: a LinearLayout root with a cancel image and a
 * ControlSearchCompleteTextView. The inflate overloads build the tree and call bind. bind looks up
 * the two children by id and reuses the root as pnlSearchRoot before constructing the binding. If
 * either child is missing, bind throws with that child's id.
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

public final class LayoutSearchTranspBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * pnlSearchRoot is the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout pnlSearchRoot;

  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  private LayoutSearchTranspBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCancel,
      @NonNull LinearLayout pnlSearchRoot,
      @NonNull ControlSearchCompleteTextView txtSearch) {
    // The constructor stores the references unchecked. It is private, and bind here is its only
    // caller.
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.pnlSearchRoot = pnlSearchRoot;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTranspBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its XML layout_ attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTranspBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The root itself is returned because attachToRoot is
    // false, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_transp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTranspBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is imgCancel, then txtSearch. If imgCancel is missing, bind throws at once with
    // imgCancel's name, and txtSearch is not checked.
    missingId: {
      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // The root is cast, not searched for, and this leaves id unchanged. A non-LinearLayout root
      // throws ClassCastException here.
      LinearLayout pnlSearchRoot = (LinearLayout) rootView;

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      return new LayoutSearchTranspBinding((LinearLayout) rootView, imgCancel, pnlSearchRoot,
          txtSearch);
    }
    // This line is reached only on a break and reports the id as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
