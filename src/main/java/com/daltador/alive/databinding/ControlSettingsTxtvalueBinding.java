/*
 * Binds the plain value settings layout, whose root ControlTextView doubles as txtValue. Callers
 * get an instance from inflate, which builds control_settings_txtvalue and optionally attaches it
 * to parent, or from bind on a view they already hold.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlSettingsTxtvalueBinding implements ViewBinding {
  private final ControlTextView rootView;

  public final ControlTextView txtValue;

  private ControlSettingsTxtvalueBinding(ControlTextView rootView,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the view is not attached and no parent supplies layout params.
   */
  public static ControlSettingsTxtvalueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsTxtvalueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_txtvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsTxtvalueBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both the field and the root come from this one cast, so they always refer to the same view.
    ControlTextView txtValue = (ControlTextView) rootView;

    return new ControlSettingsTxtvalueBinding((ControlTextView) rootView, txtValue);
  }
}
