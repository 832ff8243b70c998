/*
 * Binds a LinearLayout root with a country image and two text views, a language and a city, as
 * final fields. inflate creates the root and passes it to bind. bind looks up three children in
 * order and builds the instance, or throws naming the first absent one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserLocationGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field name and resource id differ: this field is filled from R.id.iv_country. That id must be
   * used in the layout and is the name that appears in errors.
   */
  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvLanguage;

  @NonNull
  public final ControlTextView txtCity;

  /**
   * Private, so every instance passed the lookups in bind.
   */
  private LayoutUserLocationGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvLanguage,
      @NonNull ControlTextView txtCity) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvLanguage = tvLanguage;
    this.txtCity = txtCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLocationGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLocationGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the root itself. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_location_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLocationGridBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // If the country image is missing, id holds R.id.iv_country, so the message names iv_country,
    // not ivCountry.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      ControlTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.txtCity;
      ControlTextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout or subclass.
      return new LayoutUserLocationGridBinding((LinearLayout) rootView, ivCountry, tvLanguage,
          txtCity);
    }
    // Only the first missing id is named; later lookups do not run after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
