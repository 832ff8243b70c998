/*
 * Wraps the FrameLayout root of layout_gift_pack_empty; the layout exposes no child views, so the
 * binding carries only that root.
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

public final class LayoutGiftPackEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGiftPackEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater's return value as the inflated root. Setting
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_gift_pack_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftPackEmptyBinding bind(@NonNull View rootView) {
    // With no children to resolve, the only checks are this explicit null test and the FrameLayout
    // cast below. That cast throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGiftPackEmptyBinding((FrameLayout) rootView);
  }
}
