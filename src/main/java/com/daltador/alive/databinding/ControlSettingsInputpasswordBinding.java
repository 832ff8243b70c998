/*
 * Wraps the password input row layout, control_settings_inputpassword, so callers reach its views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind finds each required child by id, casts it, and throws a
 * NullPointerException naming the first id it could not find. The root LinearLayout is also
 * exposed as pnlInputPassword, so that field and getRoot return the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlSettingsInputpasswordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnEye;

  public final EditText editText;

  public final ImageView imgCancel;

  /**
   * Same object as the root view, because bind assigns it from rootView rather than by an id
   * lookup.
   */
  public final LinearLayout pnlInputPassword;

  public final TextView txtError;

  private ControlSettingsInputpasswordBinding(LinearLayout rootView,
      ImageView btnEye, EditText editText, ImageView imgCancel,
      LinearLayout pnlInputPassword, TextView txtError) {
    this.rootView = rootView;
    this.btnEye = btnEye;
    this.editText = editText;
    this.imgCancel = imgCancel;
    this.pnlInputPassword = pnlInputPassword;
    this.txtError = txtError;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlSettingsInputpasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlSettingsInputpasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, while a
    // non-null parent still supplies matching layout params. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.control_settings_inputpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlSettingsInputpasswordBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so if several ids are missing the message names the first, e.g.
    // btnEye before editText.
    missingId: {
      id = R.id.btnEye;
      ImageView btnEye = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEye == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      LinearLayout pnlInputPassword = (LinearLayout) rootView;

      id = R.id.txtError;
      TextView txtError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      return new ControlSettingsInputpasswordBinding((LinearLayout) rootView, btnEye, editText,
          imgCancel, pnlInputPassword, txtError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
