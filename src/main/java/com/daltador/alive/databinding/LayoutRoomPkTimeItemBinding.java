/*
 * Binds a layout whose root is itself a ControlTextView, so rootView and tvText are the same
 * object and no child lookup is needed. inflate builds R.layout.layout_room_pk_time_item and
 * passes it straight to bind.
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

public final class LayoutRoomPkTimeItemBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutRoomPkTimeItemBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_room_pk_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPkTimeItemBinding bind(@NonNull View rootView) {
    // With no children to find there is no missing-ID path, so this null check is the only
    // NullPointerException that bind raises itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    ControlTextView tvText = (ControlTextView) rootView;
    return new LayoutRoomPkTimeItemBinding((ControlTextView) rootView, tvText);
  }
}
