/*
 * Binds the layout_badge layout, whose root view is itself the ControlTextView exposed as
 * txtBadge, so getRoot() and txtBadge return the same object. No children are looked up. As a
 * result, bind fails only on a null root or a root of another type.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutBadgeBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView txtBadge;

  private LayoutBadgeBinding(@NonNull ControlTextView rootView, @NonNull ControlTextView txtBadge) {
    this.rootView = rootView;
    this.txtBadge = txtBadge;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeBinding bind(@NonNull View rootView) {
    // No child lookup dereferences rootView, and casting null succeeds. Without this check, a null
    // root would be stored silently instead of failing with a NullPointerException naming the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ControlTextView.
    ControlTextView txtBadge = (ControlTextView) rootView;

    return new LayoutBadgeBinding((ControlTextView) rootView, txtBadge);
  }
}
