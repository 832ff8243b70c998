/*
 * Binds the control_icontext_next layout to typed fields so callers can use its three child views
 * without looking them up. Either inflate method builds the view tree and passes its root to bind.
 * A caller can also pass a root it already inflated straight to bind. bind looks up each child by
 * id and stops at the first one that is absent, so a binding always holds all three views.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlIcontextNextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final ControlTextView txtValue;

  /**
   * Private, so a binding is only created by bind after every child lookup has returned a non-null
   * view.
   */
  private ControlIcontextNextBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgNext,
      @NonNull ImageView imgValue, @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlIcontextNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlIcontextNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params, and false makes it return the
    // layout's own root rather than parent. With attachToParent true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.control_icontext_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlIcontextNextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ControlIcontextNextBinding((FrameLayout) rootView, imgNext, imgValue, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
