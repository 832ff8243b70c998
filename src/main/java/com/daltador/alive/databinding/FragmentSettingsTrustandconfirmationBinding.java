/*
 * Binds the views of the trust and confirmation settings layout to typed fields, so callers reach
 * them without their own lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up each of the eight required children by id in a fixed order and wraps the
 * included layouts in their own binding objects. It builds the instance only when all eight are
 * found. The first absent id ends the lookups and goes into a NullPointerException message, so no
 * instance is ever built with a null field.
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

public final class FragmentSettingsTrustandconfirmationBinding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Kept private and exposed only through getRoot; bind fills it with the same view it searched,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutTrust;

  @NonNull
  public final LayoutSettingsBtnBinding viewAboutVerify;

  /**
   * viewDocument, viewEmail and viewPhone share one binding type; each is bound from the child
   * found under its own id.
   */
  @NonNull
  public final LayoutSettingsItemTrustBinding viewDocument;

  @NonNull
  public final LayoutSettingsItemTrustBinding viewEmail;

  @NonNull
  public final LayoutSettingsItemTrustBinding viewPhone;

  @NonNull
  public final LayoutSettingsTrustlevelBinding viewTrustLevel;

  private FragmentSettingsTrustandconfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewAboutTrust,
      @NonNull LayoutSettingsBtnBinding viewAboutVerify,
      @NonNull LayoutSettingsItemTrustBinding viewDocument,
      @NonNull LayoutSettingsItemTrustBinding viewEmail,
      @NonNull LayoutSettingsItemTrustBinding viewPhone,
      @NonNull LayoutSettingsTrustlevelBinding viewTrustLevel) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAboutTrust = viewAboutTrust;
    this.viewAboutVerify = viewAboutVerify;
    this.viewDocument = viewDocument;
    this.viewEmail = viewEmail;
    this.viewPhone = viewPhone;
    this.viewTrustLevel = viewTrustLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters for the root;
    // attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_trustandconfirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsTrustandconfirmationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // Ids are checked in field order, so when several views are absent only the first is reported;
    // with btnBack present and pnlHeader missing, the message ends with the resource name of
    // id/pnlHeader.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAboutTrust;
      View viewAboutTrust = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutTrust == null) {
        break missingId;
      }
      // The nested binding is built only after its view is confirmed non-null, and any exception
      // thrown inside that bind leaves this method before later ids are checked.
      LayoutSettingsKeyValueBinding binding_viewAboutTrust = LayoutSettingsKeyValueBinding.bind(viewAboutTrust);

      id = R.id.viewAboutVerify;
      View viewAboutVerify = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutVerify == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewAboutVerify = LayoutSettingsBtnBinding.bind(viewAboutVerify);

      id = R.id.viewDocument;
      View viewDocument = ViewBindings.findChildViewById(rootView, id);
      if (viewDocument == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewDocument = LayoutSettingsItemTrustBinding.bind(viewDocument);

      id = R.id.viewEmail;
      View viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewEmail = LayoutSettingsItemTrustBinding.bind(viewEmail);

      id = R.id.viewPhone;
      View viewPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewPhone == null) {
        break missingId;
      }
      LayoutSettingsItemTrustBinding binding_viewPhone = LayoutSettingsItemTrustBinding.bind(viewPhone);

      id = R.id.viewTrustLevel;
      View viewTrustLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewTrustLevel == null) {
        break missingId;
      }
      LayoutSettingsTrustlevelBinding binding_viewTrustLevel = LayoutSettingsTrustlevelBinding.bind(viewTrustLevel);

      // The cast requires the inflated layout's root to be a LinearLayout; any other root type
      // fails here with a ClassCastException, after every child was already found.
      return new FragmentSettingsTrustandconfirmationBinding((LinearLayout) rootView, btnBack,
          pnlHeader, binding_viewAboutTrust, binding_viewAboutVerify, binding_viewDocument,
          binding_viewEmail, binding_viewPhone, binding_viewTrustLevel);
    }
    // Reached only through a break, with id still holding the id that was not found;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
