/*
 * Wraps a layout whose root FrameLayout is itself the container, so bind performs no child
 * lookups. viewContainer and getRoot return the same object.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public final class LayoutLiveBarViewItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContainer;

  private LayoutLiveBarViewItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false returns the bare root with no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_bar_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBarViewItemBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root type other than FrameLayout throws ClassCastException here, because there is no
    // missing-id path in this binding.
    FrameLayout viewContainer = (FrameLayout) rootView;

    return new LayoutLiveBarViewItemBinding((FrameLayout) rootView, viewContainer);
  }
}
