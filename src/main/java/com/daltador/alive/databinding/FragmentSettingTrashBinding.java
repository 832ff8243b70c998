/*
 * Binds the fragment_setting_trash layout: a LinearLayout root with a back ImageView, a header
 * LinearLayout and four included rows. viewLowTS, viewNewUser and viewSafeRules are wrapped as
 * LayoutSettingsItemBinding and viewUsersFrom as LayoutSettingsKeyValueBinding, so callers reach
 * each row's children through those nested bindings. inflate builds the layout and calls bind,
 * which either returns a fully set binding or throws for the first id it cannot find.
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

public final class FragmentSettingTrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  /**
   * Holds the nested binding for the included row, not the row view; callers reach the row's
   * children through it.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewLowTS;

  @NonNull
  public final LayoutSettingsItemBinding viewNewUser;

  @NonNull
  public final LayoutSettingsItemBinding viewSafeRules;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersFrom;

  private FragmentSettingTrashBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull LayoutSettingsItemBinding viewLowTS,
      @NonNull LayoutSettingsItemBinding viewNewUser,
      @NonNull LayoutSettingsItemBinding viewSafeRules,
      @NonNull LayoutSettingsKeyValueBinding viewUsersFrom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewLowTS = viewLowTS;
    this.viewNewUser = viewNewUser;
    this.viewSafeRules = viewSafeRules;
    this.viewUsersFrom = viewUsersFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_setting_trash, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingTrashBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewLowTS;
      // Fetched as a plain View; the row's typed children are resolved by the nested bind on the
      // next step.
      View viewLowTS = ViewBindings.findChildViewById(rootView, id);
      if (viewLowTS == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind is never handed null and a missing
      // row is reported under its own id.
      LayoutSettingsItemBinding binding_viewLowTS = LayoutSettingsItemBinding.bind(viewLowTS);

      id = R.id.viewNewUser;
      View viewNewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewNewUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNewUser = LayoutSettingsItemBinding.bind(viewNewUser);

      id = R.id.viewSafeRules;
      View viewSafeRules = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeRules == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewSafeRules =
          LayoutSettingsItemBinding.bind(viewSafeRules);

      id = R.id.viewUsersFrom;
      View viewUsersFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersFrom == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsersFrom =
          LayoutSettingsKeyValueBinding.bind(viewUsersFrom);

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentSettingTrashBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewLowTS, binding_viewNewUser, binding_viewSafeRules, binding_viewUsersFrom);
    }
    // Example: if viewNewUser is absent, btnBack, pnlHeader and viewLowTS are found and viewLowTS
    // is already wrapped, then the break leaves id = R.id.viewNewUser, and that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
