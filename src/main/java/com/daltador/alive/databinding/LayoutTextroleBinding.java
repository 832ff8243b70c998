/*
 * Binds a layout that is a single ControlTextView with no children, so the binding holds only its
 * root. bind makes no child lookups; it checks the view for null and casts it.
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

public final class LayoutTextroleBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  private LayoutTextroleBinding(@NonNull ControlTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextroleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextroleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is the ControlTextView itself, and that view is what bind receives.
    View root = inflater.inflate(R.layout.layout_textrole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextroleBinding bind(@NonNull View rootView) {
    // This is the only check bind can make, since there are no child ids to resolve. A null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ControlTextView.
    return new LayoutTextroleBinding((ControlTextView) rootView);
  }
}
