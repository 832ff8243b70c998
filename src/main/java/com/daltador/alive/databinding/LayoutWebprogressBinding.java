/*
 * Wraps the web-progress layout, whose LinearLayout root has no bound children. The binding only
 * carries the root. inflate creates it and bind casts it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutWebprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutWebprogressBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_webprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebprogressBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView here, so without this check a null root would
    // slip through the cast and be stored. The explicit throw stops that up front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutWebprogressBinding((LinearLayout) rootView);
  }
}
