/*
 * Binds the summary settings layout, a lone ControlTextView exposed both as the root and as
 * txtSummary. The inflate overloads produce the view from control_settings_txtsummary and pass it
 * to bind, which checks for null and casts. Nothing is looked up by id, so the layout needs no
 * child views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlSettingsTxtsummaryBinding implements ViewBinding {
  private final ControlTextView rootView;

  public final ControlTextView txtSummary;

  private ControlSettingsTxtsummaryBinding(ControlTextView rootView,
      ControlTextView txtSummary) {
    this.rootView = rootView;
    this.txtSummary = txtSummary;
  }

  @Override
  public ControlTextView getRoot() {
    return rootView;
  }

  public static ControlSettingsTxtsummaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsTxtsummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here, and it gains the view only through
    // the addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.control_settings_txtsummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsTxtsummaryBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ControlTextView txtSummary = (ControlTextView) rootView;

    return new ControlSettingsTxtsummaryBinding((ControlTextView) rootView, txtSummary);
  }
}
