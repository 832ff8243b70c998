/*
 * Binds the table list item layout, a single ControlTextView that is both the root and txt.
 * inflate builds it from control_tablelistitem and routes it through bind, which checks that the
 * view is non-null and casts it. A list item can therefore be created under a parent or bound from
 * an existing view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTablelistitemBinding implements ViewBinding {
  private final ControlTextView rootView;

  public final ControlTextView txt;

  private ControlTablelistitemBinding(ControlTextView rootView,
      ControlTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  public static ControlTablelistitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTablelistitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_tablelistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTablelistitemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    ControlTextView txt = (ControlTextView) rootView;

    return new ControlTablelistitemBinding((ControlTextView) rootView, txt);
  }
}
