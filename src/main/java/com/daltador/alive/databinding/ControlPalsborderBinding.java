/*
 * Wraps the control_palsborder layout, which exposes no child views, so the binding only gives
 * typed access to its RelativeLayout root. The inflate overloads create the tree and pass it to
 * bind, which checks for null and casts.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class ControlPalsborderBinding implements ViewBinding {
  private final RelativeLayout rootView;

  private ControlPalsborderBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlPalsborderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws.
   */
  public static ControlPalsborderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_palsborder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlPalsborderBinding bind(View rootView) {
    // No child lookup touches rootView here, so this explicit check is what stops a binding from
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ControlPalsborderBinding((RelativeLayout) rootView);
  }
}
