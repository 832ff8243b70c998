/*
 * Binds the header layout, a single TextView that serves as both the root and txtHeader. The
 * inflate overloads build it from control_settings_txtheader and defer to bind. bind rejects null
 * and casts the view, and a root of any other type throws ClassCastException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlSettingsTxtheaderBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView txtHeader;

  private ControlSettingsTxtheaderBinding(TextView rootView,
      TextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ControlSettingsTxtheaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsTxtheaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets inflate return the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.control_settings_txtheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsTxtheaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtHeader = (TextView) rootView;

    return new ControlSettingsTxtheaderBinding((TextView) rootView, txtHeader);
  }
}
