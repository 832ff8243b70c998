/*
 * Binds the layout_settings_left_right_values tree, rooted in a LinearLayout, where the views
 * found as txtHeader2 and txtValue2 are each wrapped in a nested binding,
 * ControlSettingsTxtheaderBinding and ControlSettingsTxtvalueBinding. bind finds each view by id
 * and passes it to that binding's bind, so callers reach the inner views through two levels of
 * fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsLeftRightValuesBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlSettingsTxtheaderBinding txtHeader2;

  public final ControlSettingsTxtvalueBinding txtValue2;

  private LayoutSettingsLeftRightValuesBinding(LinearLayout rootView,
      ControlSettingsTxtheaderBinding txtHeader2,
      ControlSettingsTxtvalueBinding txtValue2) {
    this.rootView = rootView;
    this.txtHeader2 = txtHeader2;
    this.txtValue2 = txtValue2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsLeftRightValuesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsLeftRightValuesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_left_right_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsLeftRightValuesBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.txtHeader2;
      // Typed as View because it serves only as the root passed to the nested bind.
      View txtHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader2 == null) {
        break missingId;
      }
      // This call is outside the missing-id check. Any exception from the nested bind propagates
      // unchanged, and txtValue2 is then never looked up.
      ControlSettingsTxtheaderBinding binding_txtHeader2 = ControlSettingsTxtheaderBinding.bind(txtHeader2);

      id = R.id.txtValue2;
      View txtValue2 = ViewBindings.findChildViewById(rootView, id);
      if (txtValue2 == null) {
        break missingId;
      }
      ControlSettingsTxtvalueBinding binding_txtValue2 = ControlSettingsTxtvalueBinding.bind(txtValue2);

      // The root is cast to LinearLayout only after both nested bindings have been built.
      return new LayoutSettingsLeftRightValuesBinding((LinearLayout) rootView, binding_txtHeader2,
          binding_txtValue2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
