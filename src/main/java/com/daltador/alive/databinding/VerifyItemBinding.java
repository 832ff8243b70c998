/*
 * Gives typed access to the verify_item layout: a LinearLayout root holding an ImageView and two
 * ControlTextViews. The inflate overloads create the tree, and bind resolves the three children in
 * a fixed order. It returns a binding only when all three exist and throws a NullPointerException
 * naming the first missing id.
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

public final class VerifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAssign;

  @NonNull
  public final ControlTextView tvAssign;

  @NonNull
  public final ControlTextView tvPrefix;

  private VerifyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAssign,
      @NonNull ControlTextView tvAssign, @NonNull ControlTextView tvPrefix) {
    this.rootView = rootView;
    this.ivAssign = ivAssign;
    this.tvAssign = tvAssign;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent is used only for layout params, and addView
    // attaches the root when asked. That branch needs a non-null parent.
    View root = inflater.inflate(R.layout.verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivAssign, tvAssign, tvPrefix. The first null breaks out of the
    // block with id still set to that view's id.
    missingId: {
      id = R.id.ivAssign;
      ImageView ivAssign = ViewBindings.findChildViewById(rootView, id);
      if (ivAssign == null) {
        break missingId;
      }

      id = R.id.tvAssign;
      ControlTextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      id = R.id.tvPrefix;
      ControlTextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type fails here.
      return new VerifyItemBinding((LinearLayout) rootView, ivAssign, tvAssign, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
