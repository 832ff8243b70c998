/*
 * Binds the control_settings_inputemail layout, a LinearLayout root holding an EditText and a
 * TextView, to typed fields. inflate passes the inflated root to bind, which finds editText, then
 * txtError, by id and builds the binding only when both exist. ControlSettingsInputnicknameBinding
 * follows the same lookup pattern, with btnEdit looked up first.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlSettingsInputemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Declared as a plain TextView, so any TextView subclass in the layout with this id satisfies
   * the lookup.
   */
  @NonNull
  public final TextView txtError;

  private ControlSettingsInputemailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView txtError) {
    this.rootView = rootView;
    this.editText = editText;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsInputemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsInputemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_inputemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsInputemailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // editText is looked up before txtError, so when both are missing the message names editText.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported even if
      // the root is not a LinearLayout.
      return new ControlSettingsInputemailBinding((LinearLayout) rootView, editText, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
