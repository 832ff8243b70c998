/*
 * Holds typed references to the root LinearLayout and nine child views of the layout_li_product
 * resource, so callers reach its image views, panels, progress bars and text views without their
 * own lookups. Both inflate overloads create the view tree and hand it to bind, which checks every
 * required child and builds one immutable instance. bind can also wrap a view tree inflated
 * elsewhere.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnActionLeft;

  @NonNull
  public final ImageView btnActionRight;

  @NonNull
  public final ImageView imgAva;

  @NonNull
  public final LinearLayout pnlAction;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressDelete;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtSize;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each field is final and set once here.
   */
  private LayoutLiProductBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnActionLeft, @NonNull ImageView btnActionRight,
      @NonNull ImageView imgAva, @NonNull LinearLayout pnlAction,
      @NonNull RelativeLayout pnlBackAva, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressDelete, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtSize) {
    this.rootView = rootView;
    this.btnActionLeft = btnActionLeft;
    this.btnActionRight = btnActionRight;
    this.imgAva = imgAva;
    this.pnlAction = pnlAction;
    this.pnlBackAva = pnlBackAva;
    this.progress = progress;
    this.progressDelete = progressDelete;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params; attaching is left to addView. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_li_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Views are checked in this fixed order, so if several are missing, only the first one found
      // absent is reported.
      id = R.id.btnActionLeft;
      ImageView btnActionLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnActionLeft == null) {
        break missingId;
      }

      id = R.id.btnActionRight;
      ImageView btnActionRight = ViewBindings.findChildViewById(rootView, id);
      if (btnActionRight == null) {
        break missingId;
      }

      id = R.id.imgAva;
      ImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.pnlAction;
      LinearLayout pnlAction = ViewBindings.findChildViewById(rootView, id);
      if (pnlAction == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressDelete;
      ProgressBar progressDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressDelete == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSize;
      ControlTextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      // The cast assumes the passed view is the layout's root LinearLayout; a view of another type
      // throws ClassCastException here even after every child was found.
      return new LayoutLiProductBinding((LinearLayout) rootView, btnActionLeft, btnActionRight,
          imgAva, pnlAction, pnlBackAva, progress, progressDelete, txtName, txtSize);
    }
    // Reached only by a break, with id left at the failed lookup. For example, if btnActionLeft,
    // btnActionRight and imgAva are found but pnlAction is not, id is R.id.pnlAction and
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
