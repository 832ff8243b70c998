/*
 * Wraps layout_live_list_empty, whose FrameLayout root has no children that the binding exposes.
 * inflate creates the view and bind only checks the root for null and casts it, so getRoot is the
 * binding's only accessor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutLiveListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutLiveListEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflated root is attached by hand only when asked, which needs a non-null parent.
   */
  @NonNull
  public static LayoutLiveListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is what stops a null root from being
    // wrapped, since casting null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new LayoutLiveListEmptyBinding((FrameLayout) rootView);
  }
}
