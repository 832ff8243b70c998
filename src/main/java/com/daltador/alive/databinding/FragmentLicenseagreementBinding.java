/*
 * Binds the license-agreement screen layout and exposes its back button, header and
 * ControlTextView through final fields. An instance comes from inflate, which inflates
 * R.layout.fragment_licenseagreement and calls bind, or from calling bind on an existing view.
 * bind checks three ids in order and throws, naming the first missing one, before any object is
 * built.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLicenseagreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Declared as ControlTextView, so the layout element with this id must be that class or a
   * subclass; a different view class fails at the assignment in bind.
   */
  @NonNull
  public final ControlTextView txtLicenseAgreement;

  private FragmentLicenseagreementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull ControlTextView txtLicenseAgreement) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.txtLicenseAgreement = txtLicenseAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLicenseagreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLicenseagreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind casts to
    // LinearLayout; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_licenseagreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLicenseagreementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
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

      id = R.id.txtLicenseAgreement;
      ControlTextView txtLicenseAgreement = ViewBindings.findChildViewById(rootView, id);
      if (txtLicenseAgreement == null) {
        break missingId;
      }

      // Reached only when btnBack, pnlHeader and txtLicenseAgreement were all found under the
      // root.
      return new FragmentLicenseagreementBinding((LinearLayout) rootView, btnBack, pnlHeader,
          txtLicenseAgreement);
    }
    // With btnBack present but pnlHeader absent, id still holds R.id.pnlHeader and the message
    // ends in id/pnlHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
