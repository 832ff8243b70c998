/*
 * Maps the fragment_personal_setting_verified_phone layout onto four final view fields under a
 * RelativeLayout root. It resolves ivLogo, tvConfirmPwd, tvDeclare and tvPhone, the same ids in
 * the same order as the first four of the verified-email binding, but it has no tvResendEmail
 * field, so bind never requires one.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalSettingVerifiedPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvPhone;

  /**
   * Private; bind calls it only once all four views were found.
   */
  private FragmentPersonalSettingVerifiedPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvPhone) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is kept from attaching so it returns the layout root; parent, if any, only
    // shapes the root's LayoutParams, and a true flag with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verified_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedPhoneBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // For instance, a tree missing only tvPhone passes the first three lookups and leaves with id
    // set to R.id.tvPhone, so the message names that view.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvDeclare;
      ControlTextView tvDeclare = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclare == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ControlTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentPersonalSettingVerifiedPhoneBinding((RelativeLayout) rootView, ivLogo,
          tvConfirmPwd, tvDeclare, tvPhone);
    }
    // getResourceName renders the id as package:type/entry and throws Resources.NotFoundException
    // for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
