/*
 * Binds the single-view text input layout, whose root is itself the EditText, so editText and
 * getRoot return the same object and no child lookup is needed. inflate builds the view from
 * control_settings_inputtext and passes it to bind, which checks for null and casts.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.daltador.alive.R;

public final class ControlSettingsInputtextBinding implements ViewBinding {
  private final EditText rootView;

  public final EditText editText;

  private ControlSettingsInputtextBinding(EditText rootView, EditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  public EditText getRoot() {
    return rootView;
  }

  public static ControlSettingsInputtextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsInputtextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_inputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsInputtextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an EditText.
    EditText editText = (EditText) rootView;

    return new ControlSettingsInputtextBinding((EditText) rootView, editText);
  }
}
