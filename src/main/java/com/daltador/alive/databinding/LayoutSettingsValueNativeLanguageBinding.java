/*
 * Binds layout_settings_value_native_language: a ControlTextView, a nested ControlIcontextBinding
 * for the valueLanguage row and a RatingBar, all under a LinearLayout root. Both inflate overloads
 * lead to bind, which resolves the three children in a fixed order. It builds the binding only
 * when all three are present.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSettingsValueNativeLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView txtLanguageExperience;

  /**
   * This is a nested binding, not a view; ControlIcontextBinding.bind builds it from the
   * valueLanguage child.
   */
  public final ControlIcontextBinding valueLanguage;

  public final RatingBar viewRating;

  private LayoutSettingsValueNativeLanguageBinding(LinearLayout rootView,
      ControlTextView txtLanguageExperience,
      ControlIcontextBinding valueLanguage, RatingBar viewRating) {
    this.rootView = rootView;
    this.txtLanguageExperience = txtLanguageExperience;
    this.valueLanguage = valueLanguage;
    this.viewRating = viewRating;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueNativeLanguageBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueNativeLanguageBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated root rather than parent. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_settings_value_native_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueNativeLanguageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order only affects the error. If both txtLanguageExperience and viewRating were
      // missing, id would still hold R.id.txtLanguageExperience at the break, so the message names
      // that one.
      id = R.id.txtLanguageExperience;
      ControlTextView txtLanguageExperience = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageExperience == null) {
        break missingId;
      }

      id = R.id.valueLanguage;
      View valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }
      // The nested bind runs before viewRating is checked, so its result is thrown away if
      // viewRating turns out to be missing.
      ControlIcontextBinding binding_valueLanguage = ControlIcontextBinding.bind(valueLanguage);

      id = R.id.viewRating;
      RatingBar viewRating = ViewBindings.findChildViewById(rootView, id);
      if (viewRating == null) {
        break missingId;
      }

      return new LayoutSettingsValueNativeLanguageBinding((LinearLayout) rootView,
          txtLanguageExperience, binding_valueLanguage, viewRating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
