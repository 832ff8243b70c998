/*
 * Binds the single-item variant of the frame layout with an icon and a text label, in the same
 * shape as the grid binding but for a different layout resource. inflate builds the view and calls
 * bind. bind resolves the icon and then the label, and either returns the finished binding or
 * throws with the resource name of the first missing child.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutHperHotSingleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ControlTextView txtHot;

  private LayoutHperHotSingleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
      @NonNull ControlTextView txtHot) {
    this.rootView = rootView;
    this.ivHot = ivHot;
    this.txtHot = txtHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHperHotSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHperHotSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the single-item layout resource. Only the resource differs from the grid binding, so
    // the child ids are the same: iv_hot and txtHot.
    View root = inflater.inflate(R.layout.layout_hper_hot_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHperHotSingleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups run in order. If both children are missing, only iv_hot is named, because the
      // first null ends the block.
      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.txtHot;
      ControlTextView txtHot = ViewBindings.findChildViewById(rootView, id);
      if (txtHot == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new LayoutHperHotSingleBinding((FrameLayout) rootView, ivHot, txtHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
