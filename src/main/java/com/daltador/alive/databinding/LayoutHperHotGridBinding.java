/*
 * Binds a frame-layout grid item made of an icon and a text label, both exposed as final fields
 * once bind has found them. The inflate overloads build the view and hand it to bind. bind checks
 * the icon first, then the label, and throws naming whichever one is absent.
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

public final class LayoutHperHotGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ControlTextView txtHot;

  private LayoutHperHotGridBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHot,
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
  public static LayoutHperHotGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHperHotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching is done by the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_hper_hot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHperHotGridBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The icon id is stored before its lookup. If the icon is missing, the error names iv_hot
      // and txtHot is never searched.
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

      // The root is cast to FrameLayout. A root of another type raises a ClassCastException
      // instead of the missing-view error.
      return new LayoutHperHotGridBinding((FrameLayout) rootView, ivHot, txtHot);
    }
    // Reached only through a break, so id holds the id of the child that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
