/*
 * Maps the fragment_personal_setting_verified_email layout, whose root must be a RelativeLayout,
 * onto five final view fields. inflate builds the tree and hands it to bind, which resolves
 * ivLogo, tvConfirmPwd, tvDeclare, tvPhone and tvResendEmail in that order and throws on the first
 * absent one, so a binding exists only when all five were found.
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

public final class FragmentPersonalSettingVerifiedEmailBinding implements ViewBinding {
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

  @NonNull
  public final ControlTextView tvResendEmail;

  /**
   * Reached only from bind, after all five lookups returned views.
   */
  private FragmentPersonalSettingVerifiedEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ControlTextView tvConfirmPwd,
      @NonNull ControlTextView tvDeclare, @NonNull ControlTextView tvPhone,
      @NonNull ControlTextView tvResendEmail) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_ attributes yield no LayoutParams until the caller
    // adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams here; attaching is left to the step below so that the
    // returned View is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting_verified_email, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingVerifiedEmailBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its id is reported below.
    int id;
    // Example: if ivLogo and tvConfirmPwd resolve but tvDeclare does not, id holds R.id.tvDeclare
    // at the break and tvPhone and tvResendEmail are never looked up.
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

      id = R.id.tvResendEmail;
      ControlTextView tvResendEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout throws ClassCastException at this cast.
      return new FragmentPersonalSettingVerifiedEmailBinding((RelativeLayout) rootView, ivLogo,
          tvConfirmPwd, tvDeclare, tvPhone, tvResendEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
