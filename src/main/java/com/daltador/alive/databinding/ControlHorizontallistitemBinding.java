/*
 * Binds the control_horizontallistitem layout, whose root view is itself the ControlTextView; no
 * child lookup happens, so txt and the root are the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlHorizontallistitemBinding implements ViewBinding {
  private final ControlTextView rootView;

  public final ControlTextView txt;

  private ControlHorizontallistitemBinding(ControlTextView rootView,
      ControlTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  public static ControlHorizontallistitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlHorizontallistitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ControlTextView root and not the parent.
    View root = inflater.inflate(R.layout.control_horizontallistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlHorizontallistitemBinding bind(View rootView) {
    // Without this check a null root would pass both casts and yield a holder whose fields are
    // null, because casting null never throws.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ControlTextView.
    ControlTextView txt = (ControlTextView) rootView;

    return new ControlHorizontallistitemBinding((ControlTextView) rootView, txt);
  }
}
