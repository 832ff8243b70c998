/*
 * Binds the control_input_phone layout, whose root is a ConstraintLayout, to typed fields for
 * three LinearLayout panels, two header and hint TextViews and two EditTexts. inflate builds the
 * tree and hands the root to bind. bind resolves all seven children by id in declaration order. It
 * returns a binding only when every one is present, and otherwise throws with the name of the
 * first absent id. The binding holds references only; reading or changing the EditText contents is
 * left to the caller.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlInputPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout pnlCountry;

  @NonNull
  public final LinearLayout pnlCountryValue;

  @NonNull
  public final LinearLayout pnlPhone;

  @NonNull
  public final TextView txtCountryHeader;

  @NonNull
  public final TextView txtCountryHint;

  @NonNull
  public final EditText txtPhoneCode;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Private, so a binding can only be created by bind after all seven lookups have returned
   * non-null views.
   */
  private ControlInputPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout pnlCountry, @NonNull LinearLayout pnlCountryValue,
      @NonNull LinearLayout pnlPhone, @NonNull TextView txtCountryHeader,
      @NonNull TextView txtCountryHint, @NonNull EditText txtPhoneCode,
      @NonNull EditText txtPhoneNumber) {
    this.rootView = rootView;
    this.pnlCountry = pnlCountry;
    this.pnlCountryValue = pnlCountryValue;
    this.pnlPhone = pnlPhone;
    this.txtCountryHeader = txtCountryHeader;
    this.txtCountryHint = txtCountryHint;
    this.txtPhoneCode = txtPhoneCode;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInputPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the call returns
    // the layout root that bind expects. It is attached afterwards only when asked, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.control_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInputPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being searched for.
    // Later lookups are then skipped.
    missingId: {
      id = R.id.pnlCountry;
      LinearLayout pnlCountry = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountry == null) {
        break missingId;
      }

      id = R.id.pnlCountryValue;
      LinearLayout pnlCountryValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlCountryValue == null) {
        break missingId;
      }

      id = R.id.pnlPhone;
      LinearLayout pnlPhone = ViewBindings.findChildViewById(rootView, id);
      if (pnlPhone == null) {
        break missingId;
      }

      id = R.id.txtCountryHeader;
      TextView txtCountryHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHeader == null) {
        break missingId;
      }

      id = R.id.txtCountryHint;
      TextView txtCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (txtCountryHint == null) {
        break missingId;
      }

      id = R.id.txtPhoneCode;
      EditText txtPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneCode == null) {
        break missingId;
      }

      id = R.id.txtPhoneNumber;
      EditText txtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhoneNumber == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; binding a view of another type throws
      // ClassCastException here.
      return new ControlInputPhoneBinding((ConstraintLayout) rootView, pnlCountry, pnlCountryValue,
          pnlPhone, txtCountryHeader, txtCountryHint, txtPhoneCode, txtPhoneNumber);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with that name, for example ending in id/txtPhoneNumber
    // when only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
