/*
 * Binds the layout_attention_view layout, rooted in a LinearLayout, to typed fields for its
 * ivApply and tvApply children. Both inflate overloads end in bind. bind resolves each child once
 * by ID and hands them to the private constructor, so callers read fields instead of repeating ID
 * lookups.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutAttentionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ControlTextView tvApply;

  private LayoutAttentionViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivApply,
      @NonNull ControlTextView tvApply) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttentionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no layout params from a
    // container. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttentionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attachToRoot stays false
    // so the inflated view, not the parent, is returned for bind. Attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_attention_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttentionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.ivApply;
      ImageView ivApply = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new LayoutAttentionViewBinding((LinearLayout) rootView, ivApply, tvApply);
    }
    // id still holds the ID whose lookup failed. For example, it names tvApply when ivApply was
    // found but tvApply was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
