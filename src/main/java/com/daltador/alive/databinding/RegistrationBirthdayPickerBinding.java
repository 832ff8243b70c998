/*
 * Holds typed references to the views of the registration_birthday_picker layout: a RelativeLayout
 * root with two image views, an inner RelativeLayout and two text views. Callers either inflate,
 * which builds the layout and passes the new root to bind, or call bind on a root they already
 * have. bind looks up each child by ID in a fixed order. It either returns a binding with all five
 * views set or throws, naming the first ID it did not find. The fields are final and set only in
 * the private constructor, so a returned instance never holds a null view.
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

public final class RegistrationBirthdayPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iVArrowBottom;

  @NonNull
  public final ImageView imgZodiac;

  @NonNull
  public final RelativeLayout rLBirthdayPicker;

  @NonNull
  public final TextView tVBirthday;

  @NonNull
  public final TextView tVBirthdayDate;

  private RegistrationBirthdayPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iVArrowBottom, @NonNull ImageView imgZodiac,
      @NonNull RelativeLayout rLBirthdayPicker, @NonNull TextView tVBirthday,
      @NonNull TextView tVBirthdayDate) {
    this.rootView = rootView;
    this.iVArrowBottom = iVArrowBottom;
    this.imgZodiac = imgZodiac;
    this.rLBirthdayPicker = rLBirthdayPicker;
    this.tVBirthday = tVBirthday;
    this.tVBirthdayDate = tVBirthdayDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is passed, so the root receives no layout params from a parent and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBirthdayPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that parent only supplies layout params; the
    // addView below does the attaching. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.registration_birthday_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationBirthdayPickerBinding bind(@NonNull View rootView) {
    // Records the ID being looked up so that a failed lookup can be reported by name after the
    // break.
    int id;
    missingId: {
      id = R.id.iVArrowBottom;
      ImageView iVArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (iVArrowBottom == null) {
        break missingId;
      }

      id = R.id.imgZodiac;
      ImageView imgZodiac = ViewBindings.findChildViewById(rootView, id);
      if (imgZodiac == null) {
        break missingId;
      }

      id = R.id.rLBirthdayPicker;
      RelativeLayout rLBirthdayPicker = ViewBindings.findChildViewById(rootView, id);
      if (rLBirthdayPicker == null) {
        break missingId;
      }

      id = R.id.tVBirthday;
      TextView tVBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tVBirthday == null) {
        break missingId;
      }

      id = R.id.tVBirthdayDate;
      TextView tVBirthdayDate = ViewBindings.findChildViewById(rootView, id);
      if (tVBirthdayDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; passing any other view type
      // makes bind throw ClassCastException even if every child is found.
      return new RegistrationBirthdayPickerBinding((RelativeLayout) rootView, iVArrowBottom,
          imgZodiac, rLBirthdayPicker, tVBirthday, tVBirthdayDate);
    }
    // Example: if imgZodiac is absent, id still equals R.id.imgZodiac when the break happens, so
    // the message names that resource, and the three later lookups are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
