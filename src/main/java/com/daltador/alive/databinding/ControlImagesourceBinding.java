/*
 * Binds the control_imagesource layout to typed fields for two clickable LinearLayouts, a
 * LinearLayout panel, and paired image and text views. inflate builds the views and passes the
 * root to bind. bind resolves seven children in declaration order and returns a binding only when
 * every lookup succeeds. Otherwise it throws with the resource name of the first id that was not
 * found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImagesourceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final LinearLayout pnlInput;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  public final ControlTextView txt1;

  /**
   * Private, so the seven view references reach a binding only through bind's checked lookups.
   */
  private ControlImagesourceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnGallery, @NonNull LinearLayout btnPhoto, @NonNull ImageView img,
      @NonNull ImageView img1, @NonNull LinearLayout pnlInput, @NonNull ControlTextView txt,
      @NonNull ControlTextView txt1) {
    this.rootView = rootView;
    this.btnGallery = btnGallery;
    this.btnPhoto = btnPhoto;
    this.img = img;
    this.img1 = img1;
    this.pnlInput = pnlInput;
    this.txt = txt;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImagesourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImagesourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false gives correct layout params while still
    // returning the layout root. That root is what bind expects; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.control_imagesource, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImagesourceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id left at
    // the value that failed.
    missingId: {
      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of another type throws
      // ClassCastException here.
      return new ControlImagesourceBinding((RelativeLayout) rootView, btnGallery, btnPhoto, img,
          img1, pnlInput, txt, txt1);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.daltador.alive:id/pnlInput, which ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
