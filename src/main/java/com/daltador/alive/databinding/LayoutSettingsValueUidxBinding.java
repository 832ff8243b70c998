/*
 * Binds layout_settings_value_uidx, exposing a plain TextView and a LiveIcoLayout under a
 * LinearLayout root. bind checks txtValue, then viewIco. It either returns a full binding or
 * throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

public final class LayoutSettingsValueUidxBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView txtValue;

  public final LiveIcoLayout viewIco;

  private LayoutSettingsValueUidxBinding(LinearLayout rootView,
      TextView txtValue, LiveIcoLayout viewIco) {
    this.rootView = rootView;
    this.txtValue = txtValue;
    this.viewIco = viewIco;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueUidxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueUidxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is the value returned and passed to bind. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_settings_value_uidx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueUidxBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // This is reached only after txtValue is found. If viewIco alone is missing, the error names
      // R.id.viewIco, in a message ending in id/viewIco.
      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new LayoutSettingsValueUidxBinding((LinearLayout) rootView, txtValue, viewIco);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
