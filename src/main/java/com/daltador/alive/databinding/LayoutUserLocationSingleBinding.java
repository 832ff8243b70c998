/*
 * Gives typed access to the country image and the two text views of the single user location
 * layout, whose top element is a LinearLayout. Both inflate overloads end in bind, and code that
 * already holds an inflated view can call bind directly. bind looks up each child by ID once and
 * keeps it in a final field, so later access costs no further lookups. It either returns a
 * complete binding or throws.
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

public final class LayoutUserLocationSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvLanguage;

  @NonNull
  public final ControlTextView txtCity;

  private LayoutUserLocationSingleBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static LayoutUserLocationSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLocationSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout
    // parameters, and addView does the attaching. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.layout_user_location_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLocationSingleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so breaking out leaves it naming the first missing
    // child. For example, if iv_country is found but tvLanguage is not, the error names tvLanguage
    // and txtCity is never searched.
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

      // The cast requires the passed view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new LayoutUserLocationSingleBinding((LinearLayout) rootView, ivCountry, tvLanguage,
          txtCity);
    }
    // The resource name has the form package:id/name, which makes the exception name the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
