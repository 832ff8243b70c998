/*
 * Binds the switch settings layout, whose root view is a ToggleButton that getRoot and chkButton
 * both expose as one object. inflate creates the view from control_settings_switch, optionally
 * adds it to the given parent, then hands it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.daltador.alive.R;

public final class ControlSettingsSwitchBinding implements ViewBinding {
  private final ToggleButton rootView;

  public final ToggleButton chkButton;

  private ControlSettingsSwitchBinding(ToggleButton rootView,
      ToggleButton chkButton) {
    this.rootView = rootView;
    this.chkButton = chkButton;
  }

  @Override
  public ToggleButton getRoot() {
    return rootView;
  }

  public static ControlSettingsSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsSwitchBinding bind(View rootView) {
    // A null view is rejected here, with the parameter name as the message, before any cast
    // happens.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ToggleButton chkButton = (ToggleButton) rootView;

    return new ControlSettingsSwitchBinding((ToggleButton) rootView, chkButton);
  }
}
