/*
 * Binds the dialog_video_upload_select layout, a LinearLayout root with one ImageView and two
 * ControlTextView children. Either inflate overload inflates the tree and calls bind, which
 * resolves the three IDs and only then constructs the instance.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogVideoUploadSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final ControlTextView viewAlbum;

  public final ControlTextView viewRecord;

  private DialogVideoUploadSelectBinding(LinearLayout rootView, ImageView ivClose,
      ControlTextView viewAlbum, ControlTextView viewRecord) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewAlbum = viewAlbum;
    this.viewRecord = viewRecord;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
   * attached.
   */
  public static DialogVideoUploadSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVideoUploadSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false regardless of attachToParent, so inflate always returns the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_video_upload_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoUploadSelectBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is ivClose, viewAlbum, viewRecord; a layout lacking both viewAlbum and
      // viewRecord reports only viewAlbum.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.viewAlbum;
      ControlTextView viewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewAlbum == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      ControlTextView viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception below.
      return new DialogVideoUploadSelectBinding((LinearLayout) rootView, ivClose, viewAlbum,
          viewRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is unchecked, so callers need no catch clause and a layout mismatch
    // surfaces when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
