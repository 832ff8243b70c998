/*
 * Binds the layout_settings_value_learning_language tree, whose one required child, valueLanguage,
 * is wrapped in a ControlIcontextBinding instead of being kept as a bare View. Inflation goes
 * through bind, which throws a NullPointerException naming the id if that child is absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsValueLearningLanguageBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included row, so callers reach its views through this object
   * instead of through a View field.
   */
  public final ControlIcontextBinding valueLanguage;

  private LayoutSettingsValueLearningLanguageBinding(LinearLayout rootView,
      ControlIcontextBinding valueLanguage) {
    this.rootView = rootView;
    this.valueLanguage = valueLanguage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsValueLearningLanguageBinding inflate(
      LayoutInflater inflater) {
    // Inflating without a parent means the root's XML layout params are not resolved; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsValueLearningLanguageBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_settings_value_learning_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsValueLearningLanguageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.valueLanguage;
      View valueLanguage = ViewBindings.findChildViewById(rootView, id);
      if (valueLanguage == null) {
        break missingId;
      }
      // This runs only after the null check, so ControlIcontextBinding.bind always receives the
      // view that was found.
      ControlIcontextBinding binding_valueLanguage = ControlIcontextBinding.bind(valueLanguage);

      return new LayoutSettingsValueLearningLanguageBinding((LinearLayout) rootView,
          binding_valueLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
