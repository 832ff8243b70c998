/*
 * Binds layout_settings_gender: a LinearLayout root with two gender choices, each wrapped in
 * ControlSettingsGenderBinding, plus a LiveIcoLayout icon. Both inflate overloads end in bind.
 * bind finds the three children by id in a fixed order, building each nested binding straight
 * after its lookup. It throws a NullPointerException naming the first id that cannot be found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveIcoLayout;

public final class LayoutSettingsGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * imgGenderFemale and imgGenderMale share one binding type but wrap separate child views, so
   * changes to one do not reach the other.
   */
  @NonNull
  public final ControlSettingsGenderBinding imgGenderFemale;

  @NonNull
  public final ControlSettingsGenderBinding imgGenderMale;

  @NonNull
  public final LiveIcoLayout viewIco;

  private LayoutSettingsGenderBinding(@NonNull LinearLayout rootView,
      @NonNull ControlSettingsGenderBinding imgGenderFemale,
      @NonNull ControlSettingsGenderBinding imgGenderMale, @NonNull LiveIcoLayout viewIco) {
    this.rootView = rootView;
    this.imgGenderFemale = imgGenderFemale;
    this.imgGenderMale = imgGenderMale;
    this.viewIco = viewIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_settings_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsGenderBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // The order is imgGenderFemale, imgGenderMale, then viewIco; with all three missing, the
    // message names imgGenderFemale.
    missingId: {
      id = R.id.imgGenderFemale;
      // Fetched as a plain View, because its type is checked inside
      // ControlSettingsGenderBinding.bind.
      View imgGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderFemale == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an error inside it comes out ahead of a
      // missing imgGenderMale or viewIco.
      ControlSettingsGenderBinding imgGenderFemale_binding = ControlSettingsGenderBinding.bind(imgGenderFemale);

      id = R.id.imgGenderMale;
      View imgGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (imgGenderMale == null) {
        break missingId;
      }
      ControlSettingsGenderBinding imgGenderMale_binding = ControlSettingsGenderBinding.bind(imgGenderMale);

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another type throws ClassCastException.
      return new LayoutSettingsGenderBinding((LinearLayout) rootView, imgGenderFemale_binding,
          imgGenderMale_binding, viewIco);
    }
    // Only a break reaches here; getResourceName turns the failing id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
