/*
 * Binds layout_settings_value_native_language_corner, a ConstraintLayout root with six required
 * children: two ImageViews, two ControlTextViews, a LinearLayout and a RatingBar. bind walks them
 * in declaration order, and the first absent id aborts with a NullPointerException carrying that
 * id's resource name. The private constructor runs only when all six are found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueNativeLanguageCornerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView btnDelete;

  public final ImageView imgValue;

  public final ControlTextView txtLanguageExperience;

  public final ControlTextView txtValue;

  /**
   * In the native-language layout, valueLanguage is wrapped in a ControlIcontextBinding; here it
   * is looked up and exposed as a plain LinearLayout.
   */
  public final LinearLayout valueLanguage;

  public final RatingBar viewRating;

  private LayoutSettingsValueNativeLanguageCornerBinding(ConstraintLayout rootView,
      ImageView btnDelete, ImageView imgValue,
      ControlTextView txtLanguageExperience, ControlTextView txtValue,
      LinearLayout valueLanguage, RatingBar viewRating) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.imgValue = imgValue;
    this.txtLanguageExperience = txtLanguageExperience;
    this.txtValue = txtValue;
    this.valueLanguage = valueLanguage;
    this.viewRating = viewRating;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueNativeLanguageCornerBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueNativeLanguageCornerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, which bind needs; parent, if given,
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.layout_settings_value_native_language_corner, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueNativeLanguageCornerBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked case: with btnDelete and imgValue present but txtLanguageExperience missing, id is
    // R.id.txtLanguageExperience when the block is left. The later children are never looked up.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtLanguageExperience;
      ControlTextView txtLanguageExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageExperience == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.valueLanguage;
      // The result of findChildViewById is cast to the type of the target variable. A view with
      // this id that is not a LinearLayout therefore fails at this assignment with
      // ClassCastException.
      LinearLayout valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout to match getRoot's return type; any other root type
      // throws ClassCastException here.
      return new LayoutSettingsValueNativeLanguageCornerBinding((ConstraintLayout) rootView,
          btnDelete, imgValue, txtLanguageExperience, txtValue, valueLanguage, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
