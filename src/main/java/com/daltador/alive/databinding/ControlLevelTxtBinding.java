/*
 * Wraps the control_level_txt layout, whose root is itself a TextView, so the binding exposes only
 * that root and has no child fields. inflate builds the view and bind wraps it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ControlLevelTxtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ControlLevelTxtBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLevelTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLevelTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView itself rather than parent, since attach is false; a true attachToParent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.control_level_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLevelTxtBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding a root that is not a TextView throws ClassCastException.
    return new ControlLevelTxtBinding((TextView) rootView);
  }
}
