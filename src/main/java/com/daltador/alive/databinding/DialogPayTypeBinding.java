/*
 * Binds the dialog_pay_type layout: a FrameLayout root holding a ControlTextView and a nested
 * FrameLayout. Either inflate overload ends in bind, which looks up both children in order and
 * throws on the first one missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogPayTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvPrice;

  /**
   * Typed FrameLayout, the same class as the root, because bind looks it up as one.
   */
  @NonNull
  public final FrameLayout viewGooglePay;

  private DialogPayTypeBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvPrice,
      @NonNull FrameLayout viewGooglePay) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.viewGooglePay = viewGooglePay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView runs separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break names the failed one. If tvPrice is missing,
    // viewGooglePay is never searched.
    missingId: {
      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.viewGooglePay;
      FrameLayout viewGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (viewGooglePay == null) {
        break missingId;
      }

      // Requires a FrameLayout root; otherwise the cast throws.
      return new DialogPayTypeBinding((FrameLayout) rootView, tvPrice, viewGooglePay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
