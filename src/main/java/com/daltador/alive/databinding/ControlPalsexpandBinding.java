/*
 * Wraps the control_palsexpand layout, which exposes no child views, so the binding only gives
 * typed access to its LinearLayout root. inflate creates the tree and calls bind, which rejects
 * null and casts the root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class ControlPalsexpandBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ControlPalsexpandBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlPalsexpandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  public static ControlPalsexpandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_palsexpand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlPalsexpandBinding bind(View rootView) {
    // Without this check a null root would pass the cast and be stored, because no child lookup
    // dereferences it first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ControlPalsexpandBinding((LinearLayout) rootView);
  }
}
