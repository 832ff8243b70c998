/*
 * Binds layout_settings_valueprevilege, which has no children with ids to expose, so the binding
 * holds only its LinearLayout root. bind does no lookups; it just checks and casts the root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsValueprevilegeBinding implements ViewBinding {
  private final LinearLayout rootView;

  private LayoutSettingsValueprevilegeBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueprevilegeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueprevilegeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_valueprevilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueprevilegeBinding bind(View rootView) {
    // With nothing to look up there is no id to report, so a null root is rejected directly with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutSettingsValueprevilegeBinding((LinearLayout) rootView);
  }
}
