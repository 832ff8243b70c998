/*
 * Wraps the control_settings_gender layout, whose root is an ImageView. The binding exposes only
 * that root and has no child fields.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class ControlSettingsGenderBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Takes only the root, because bind does no child lookups.
   */
  private ControlSettingsGenderBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsGenderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView. There is no missing-id
    // path, since nothing is looked up.
    return new ControlSettingsGenderBinding((ImageView) rootView);
  }
}
