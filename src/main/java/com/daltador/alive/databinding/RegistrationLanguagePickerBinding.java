/*
 * Gives typed access to the views of the registration_language_picker layout: a RelativeLayout
 * root holding three image views, an inner RelativeLayout and a text view. Both inflate overloads
 * end in bind, which can also be called directly on a root inflated elsewhere. bind resolves the
 * five children in declaration order and stops at the first absent ID with a NullPointerException
 * naming it. Otherwise the private constructor stores every reference once in a final field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class RegistrationLanguagePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final ImageView iVArrowBottom;

  @NonNull
  public final ImageView iVFlag;

  @NonNull
  public final RelativeLayout rLMainView;

  @NonNull
  public final TextView tVMainText;

  private RegistrationLanguagePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCross, @NonNull ImageView iVArrowBottom, @NonNull ImageView iVFlag,
      @NonNull RelativeLayout rLMainView, @NonNull TextView tVMainText) {
    this.rootView = rootView;
    this.btnCross = btnCross;
    this.iVArrowBottom = iVArrowBottom;
    this.iVFlag = iVFlag;
    this.rLMainView = rLMainView;
    this.tVMainText = tVMainText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationLanguagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout without a parent; the caller is responsible for adding getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationLanguagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; whether the view joins it is
    // decided by attachToParent just below.
    View root = inflater.inflate(R.layout.registration_language_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationLanguagePickerBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the failure path after the labeled block knows which
    // view was absent.
    int id;
    missingId: {
      id = R.id.btnCross;
      ImageView btnCross = ViewBindings.findChildViewById(rootView, id);
      if (btnCross == null) {
        break missingId;
      }

      id = R.id.iVArrowBottom;
      ImageView iVArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (iVArrowBottom == null) {
        break missingId;
      }

      id = R.id.iVFlag;
      ImageView iVFlag = ViewBindings.findChildViewById(rootView, id);
      if (iVFlag == null) {
        break missingId;
      }

      id = R.id.rLMainView;
      RelativeLayout rLMainView = ViewBindings.findChildViewById(rootView, id);
      if (rLMainView == null) {
        break missingId;
      }

      id = R.id.tVMainText;
      TextView tVMainText = ViewBindings.findChildViewById(rootView, id);
      if (tVMainText == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind works only on the root of this layout or
      // another RelativeLayout containing the same IDs.
      return new RegistrationLanguagePickerBinding((RelativeLayout) rootView, btnCross,
          iVArrowBottom, iVFlag, rLMainView, tVMainText);
    }
    // Example: when btnCross is found but iVArrowBottom is not, the break leaves id equal to
    // R.id.iVArrowBottom, and the exception carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
