/*
 * Binds the link value settings layout, whose only view is a ControlTextView used both as the root
 * and as txtValue. inflate loads control_settings_txtlinkvalue, adds the result to parent when
 * asked, and returns what bind produces. bind throws NullPointerException on a null view and
 * ClassCastException on a root of another type.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlSettingsTxtlinkvalueBinding implements ViewBinding {
  private final ControlTextView rootView;

  /**
   * This is the same object that getRoot returns, because the layout has no separate child for it.
   */
  public final ControlTextView txtValue;

  private ControlSettingsTxtlinkvalueBinding(ControlTextView rootView,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  public static ControlSettingsTxtlinkvalueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsTxtlinkvalueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_txtlinkvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsTxtlinkvalueBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtValue = (ControlTextView) rootView;

    return new ControlSettingsTxtlinkvalueBinding((ControlTextView) rootView, txtValue);
  }
}
