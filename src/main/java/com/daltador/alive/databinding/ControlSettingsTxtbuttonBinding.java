/*
 * Binds the text button settings layout, where the root is a ControlTextView and txtButton is that
 * same view, so no id lookup happens. Both inflate overloads end in bind, which null-checks the
 * view and casts it once for each field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlSettingsTxtbuttonBinding implements ViewBinding {
  private final ControlTextView rootView;

  public final ControlTextView txtButton;

  private ControlSettingsTxtbuttonBinding(ControlTextView rootView,
      ControlTextView txtButton) {
    this.rootView = rootView;
    this.txtButton = txtButton;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  public static ControlSettingsTxtbuttonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsTxtbuttonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly;
    // otherwise parent may be null.
    View root = inflater.inflate(R.layout.control_settings_txtbutton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsTxtbuttonBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtButton = (ControlTextView) rootView;

    return new ControlSettingsTxtbuttonBinding((ControlTextView) rootView, txtButton);
  }
}
