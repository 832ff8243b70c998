/*
 * Binds layout_live_language_all_item, whose FrameLayout root contains a country image, a
 * ControlTextView text and an inner LinearLayout. Inflation goes through inflate and ends in bind.
 * bind resolves the three children in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveLanguageAllItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvText;

  /**
   * A LinearLayout found by id beneath the FrameLayout root; it is a different view from the one
   * getRoot returns, despite its name.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutLiveLanguageAllItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvText,
      @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvText = tvText;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_language_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLanguageAllItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // The lookups run as ivCountry, then tvText, then viewRoot; a missing ivCountry is reported
    // even if the other two are also absent, because the block is left at the first failure.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a different root type raises
      // ClassCastException here.
      return new LayoutLiveLanguageAllItemBinding((FrameLayout) rootView, ivCountry, tvText,
          viewRoot);
    }
    // Reached only through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
