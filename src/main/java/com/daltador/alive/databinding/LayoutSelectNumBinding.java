/*
 * Binds layout_select_num, whose root is itself the ControlTextView, so the root and tvNum are one
 * view. Both inflate overloads end in bind, which casts the root without any child lookup.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSelectNumBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  /**
   * The same object as rootView, so setting text or listeners here acts on the root.
   */
  @NonNull
  public final ControlTextView tvNum;

  private LayoutSelectNumBinding(@NonNull ControlTextView rootView, @NonNull ControlTextView tvNum) {
    this.rootView = rootView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.layout_select_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectNumBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ControlTextView throws ClassCastException.
    ControlTextView tvNum = (ControlTextView) rootView;

    return new LayoutSelectNumBinding((ControlTextView) rootView, tvNum);
  }
}
