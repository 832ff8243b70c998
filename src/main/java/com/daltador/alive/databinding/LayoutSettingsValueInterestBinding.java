/*
 * Turns the layout_settings_value_interest view tree into an object holding its root LinearLayout,
 * a delete ImageView and a ControlTextView. Both inflate overloads end in bind, which finds each
 * child by id once and keeps it in a final field. Because the constructor is private, an instance
 * can only be built through bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueInterestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnDelete;

  public final ControlTextView txtValue;

  private LayoutSettingsValueInterestBinding(LinearLayout rootView,
      ImageView btnDelete, ControlTextView txtValue) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.txtValue = txtValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueInterestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueInterestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // parent, while parent still supplies the layout params. The attach is done below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_value_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueInterestBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutSettingsValueInterestBinding((LinearLayout) rootView, btnDelete, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
