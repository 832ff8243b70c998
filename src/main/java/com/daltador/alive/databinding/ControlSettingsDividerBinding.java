/*
 * Wraps the control_settings_divider layout, whose root is one plain View exposed both through
 * getRoot() and as divider.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

public final class ControlSettingsDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ControlSettingsDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsDividerBinding bind(@NonNull View rootView) {
    // Needed because the cast below does nothing and would let null through to both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting to View always succeeds, so unlike the other single-view bindings this bind cannot
    // throw ClassCastException.
    View divider = (View) rootView;

    return new ControlSettingsDividerBinding(rootView, divider);
  }
}
