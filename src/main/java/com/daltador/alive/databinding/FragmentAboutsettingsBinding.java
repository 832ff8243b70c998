/*
 * Binds the fragment_aboutsettings layout to typed, final fields. inflate builds the view tree and
 * passes its root to bind, which looks up every required child by id in a fixed order and throws
 * on the first one that is absent. Besides two image views and a header panel, eight children are
 * included rows. Each row is wrapped in one of three row bindings (key-value, item, button), so
 * its inner views are reached through those objects. Once an instance exists, every field is
 * non-null and no further lookups happen.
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

public final class FragmentAboutsettingsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private so callers reach it only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView ivVersionRedDot;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Included rows are stored as their own bindings, not as raw views. The key-value kind also
   * backs viewStartFlags and viewVersion, the item kind backs four rows, and only viewRateIt uses
   * the button kind.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewConnectServer;

  @NonNull
  public final LayoutSettingsItemBinding viewLicenseAgreement;

  @NonNull
  public final LayoutSettingsItemBinding viewNeedHelp;

  @NonNull
  public final LayoutSettingsItemBinding viewPrivacyPolicy;

  @NonNull
  public final LayoutSettingsBtnBinding viewRateIt;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewStartFlags;

  @NonNull
  public final LayoutSettingsItemBinding viewTermsOfUse;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewVersion;

  /**
   * Private, so instances come only from bind, after each of the eleven lookups has returned a
   * non-null view.
   */
  private FragmentAboutsettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView ivVersionRedDot, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsKeyValueBinding viewConnectServer,
      @NonNull LayoutSettingsItemBinding viewLicenseAgreement,
      @NonNull LayoutSettingsItemBinding viewNeedHelp,
      @NonNull LayoutSettingsItemBinding viewPrivacyPolicy,
      @NonNull LayoutSettingsBtnBinding viewRateIt,
      @NonNull LayoutSettingsKeyValueBinding viewStartFlags,
      @NonNull LayoutSettingsItemBinding viewTermsOfUse,
      @NonNull LayoutSettingsKeyValueBinding viewVersion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivVersionRedDot = ivVersionRedDot;
    this.pnlHeader = pnlHeader;
    this.viewConnectServer = viewConnectServer;
    this.viewLicenseAgreement = viewLicenseAgreement;
    this.viewNeedHelp = viewNeedHelp;
    this.viewPrivacyPolicy = viewPrivacyPolicy;
    this.viewRateIt = viewRateIt;
    this.viewStartFlags = viewStartFlags;
    this.viewTermsOfUse = viewTermsOfUse;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach set to false lets the inflater derive the root's layout params
    // from parent while still returning the root itself. With true it would return parent, and
    // bind would search the wrong view. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_aboutsettings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutsettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view. If
    // btnBack is found but ivVersionRedDot is not, id stays R.id.ivVersionRedDot and the later ids
    // are never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ivVersionRedDot;
      ImageView ivVersionRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivVersionRedDot == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewConnectServer;
      // The included row's root is checked here before it is handed to its row binding, so a
      // missing include is reported under this id.
      View viewConnectServer = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectServer == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewConnectServer = LayoutSettingsKeyValueBinding.bind(viewConnectServer);

      id = R.id.viewLicenseAgreement;
      View viewLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewLicenseAgreement == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewLicenseAgreement = LayoutSettingsItemBinding.bind(viewLicenseAgreement);

      id = R.id.viewNeedHelp;
      View viewNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewNeedHelp == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNeedHelp = LayoutSettingsItemBinding.bind(viewNeedHelp);

      id = R.id.viewPrivacyPolicy;
      View viewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyPolicy == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewPrivacyPolicy = LayoutSettingsItemBinding.bind(viewPrivacyPolicy);

      id = R.id.viewRateIt;
      View viewRateIt = ViewBindings.findChildViewById(rootView, id);
      if (viewRateIt == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewRateIt = LayoutSettingsBtnBinding.bind(viewRateIt);

      id = R.id.viewStartFlags;
      View viewStartFlags = ViewBindings.findChildViewById(rootView, id);
      if (viewStartFlags == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewStartFlags = LayoutSettingsKeyValueBinding.bind(viewStartFlags);

      id = R.id.viewTermsOfUse;
      View viewTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (viewTermsOfUse == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewTermsOfUse = LayoutSettingsItemBinding.bind(viewTermsOfUse);

      id = R.id.viewVersion;
      View viewVersion = ViewBindings.findChildViewById(rootView, id);
      if (viewVersion == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewVersion = LayoutSettingsKeyValueBinding.bind(viewVersion);

      // Reached only when all eleven lookups succeeded. The nested bindings built above are passed
      // in place of the raw included views.
      return new FragmentAboutsettingsBinding((LinearLayout) rootView, btnBack,
          ivVersionRedDot, pnlHeader, binding_viewConnectServer, binding_viewLicenseAgreement,
          binding_viewNeedHelp, binding_viewPrivacyPolicy, binding_viewRateIt,
          binding_viewStartFlags, binding_viewTermsOfUse, binding_viewVersion);
    }
    // Only reached through a break. The id is turned into its package:type/name resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
