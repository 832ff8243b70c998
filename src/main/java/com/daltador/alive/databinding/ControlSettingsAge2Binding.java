/*
 * Binds the control_settings_age2 layout to typed fields: a LinearLayout root that also serves as
 * pnlAgeRoot, with an ImageView and a ControlTextView found by id below it. Its fields,
 * constructor and lookup sequence match those of ControlSettingsAgeBinding; only the layout
 * resource it inflates differs.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlSettingsAge2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGender;

  /**
   * Refers to the same object as getRoot(), not to a separate child view.
   */
  @NonNull
  public final LinearLayout pnlAgeRoot;

  @NonNull
  public final ControlTextView txtAge;

  private ControlSettingsAge2Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgGender,
      @NonNull LinearLayout pnlAgeRoot, @NonNull ControlTextView txtAge) {
    this.rootView = rootView;
    this.imgGender = imgGender;
    this.pnlAgeRoot = pnlAgeRoot;
    this.txtAge = txtAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSettingsAge2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSettingsAge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates control_settings_age2 specifically. The rest of the class assumes only a
    // LinearLayout root with imgGender and txtAge beneath it.
    View root = inflater.inflate(R.layout.control_settings_age2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsAge2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so id is not updated and this step cannot send
      // control to the missing-view path. Only the cast can fail, with ClassCastException.
      LinearLayout pnlAgeRoot = (LinearLayout) rootView;

      id = R.id.txtAge;
      ControlTextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      return new ControlSettingsAge2Binding((LinearLayout) rootView, imgGender, pnlAgeRoot, txtAge);
    }
    // Only imgGender or txtAge can be reported here, e.g. as "com.daltador.alive:id/txtAge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
