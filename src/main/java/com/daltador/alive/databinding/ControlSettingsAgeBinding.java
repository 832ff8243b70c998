/*
 * Binds the control_settings_age layout, a LinearLayout root with an ImageView and a
 * ControlTextView beneath it, to typed fields, using the root itself as pnlAgeRoot. inflate hands
 * the inflated root to bind, which checks imgGender before txtAge and throws on the first one
 * missing.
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

public final class ControlSettingsAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGender;

  /**
   * Aliases the root view, so changes made through pnlAgeRoot and through getRoot() affect one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout pnlAgeRoot;

  @NonNull
  public final ControlTextView txtAge;

  private ControlSettingsAgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgGender,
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
  public static ControlSettingsAgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ControlSettingsAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_settings_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSettingsAgeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.imgGender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      // Taken from rootView directly rather than by id, so it never triggers the missing-view
      // path.
      LinearLayout pnlAgeRoot = (LinearLayout) rootView;

      id = R.id.txtAge;
      ControlTextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      return new ControlSettingsAgeBinding((LinearLayout) rootView, imgGender, pnlAgeRoot, txtAge);
    }
    // id holds R.id.imgGender or R.id.txtAge here, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
