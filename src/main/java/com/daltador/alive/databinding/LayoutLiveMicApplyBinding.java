/*
 * Binds the layout_live_mic_apply view tree, a FrameLayout root holding three image views and one
 * text view, to final fields. inflate creates the tree and calls bind. bind looks up ivApply,
 * ivApplyIcon, ivStop and tvApply in that order and throws NullPointerException with the resource
 * name of the first one it cannot find.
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

public final class LayoutLiveMicApplyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivApply;

  @NonNull
  public final ImageView ivApplyIcon;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ControlTextView tvApply;

  private LayoutLiveMicApplyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivApply,
      @NonNull ImageView ivApplyIcon, @NonNull ImageView ivStop, @NonNull ControlTextView tvApply) {
    this.rootView = rootView;
    this.ivApply = ivApply;
    this.ivApplyIcon = ivApplyIcon;
    this.ivStop = ivStop;
    this.tvApply = tvApply;
  }

  /**
   * Returns the root as FrameLayout, narrowing the View type declared by ViewBinding, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMicApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMicApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_mic_apply, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMicApplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The label lets every failed lookup jump to the shared error code below with id still set.
    // With ivStop missing, ivApply and ivApplyIcon are found, tvApply is never searched, and the
    // message names ivStop.
    missingId: {
      id = R.id.ivApply;
      ImageView ivApply = ViewBindings.findChildViewById(rootView, id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.ivApplyIcon;
      ImageView ivApplyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyIcon == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new LayoutLiveMicApplyBinding((FrameLayout) rootView, ivApply, ivApplyIcon, ivStop,
          tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
