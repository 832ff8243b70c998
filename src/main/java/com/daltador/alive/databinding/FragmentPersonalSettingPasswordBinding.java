/*
 * Binds the thirteen public views of the fragment_personal_setting_password layout: three
 * PasswordItem fields, four ControlTextView fields and several containers, under a RelativeLayout
 * root. Field names follow the layout ids, with underscores turned into camelCase, so
 * password_center_bg becomes passwordCenterBg. inflate creates the tree and forwards it to bind,
 * which looks up each id in a fixed order. bind constructs the binding only if all are found;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.PasswordItem;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalSettingPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PasswordItem confirmPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PasswordItem newPwd;

  @NonNull
  public final PasswordItem oldPwd;

  /**
   * Typed as a plain View, so it holds no widget-specific API; code needing more must cast it.
   */
  @NonNull
  public final View passwordCenterBg;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  /**
   * A plain TextView, unlike the other text fields, which are ControlTextView.
   */
  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final ControlTextView tvSetPwd;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvTopTitle;

  @NonNull
  public final LinearLayout viewId;

  /**
   * Reached only from bind, after every lookup has returned a view, so each final field is
   * non-null for the binding's whole life.
   */
  private FragmentPersonalSettingPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull PasswordItem confirmPwd, @NonNull ImageView ivBack,
      @NonNull PasswordItem newPwd, @NonNull PasswordItem oldPwd,
      @NonNull View passwordCenterBg, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull TextView tvForgetPassword,
      @NonNull ControlTextView tvSetPwd, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvTopTitle, @NonNull LinearLayout viewId) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.confirmPwd = confirmPwd;
    this.ivBack = ivBack;
    this.newPwd = newPwd;
    this.oldPwd = oldPwd;
    this.passwordCenterBg = passwordCenterBg;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSetPwd = tvSetPwd;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.viewId = viewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be resolved against a container, and the
   * view is returned unattached.
   */
  @NonNull
  public static FragmentPersonalSettingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params; attaching is left to the explicit addView
    // below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.fragment_personal_setting_password, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, then searches under rootView; a null result breaks out with id still naming
   * that view. For example, if oldPwd is absent, the first four lookups succeed, id equals
   * R.id.oldPwd at the break, and password_center_bg onward are never searched.
   */
  @NonNull
  public static FragmentPersonalSettingPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.confirmPwd;
      PasswordItem confirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (confirmPwd == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.newPwd;
      PasswordItem newPwd = ViewBindings.findChildViewById(rootView, id);
      if (newPwd == null) {
        break missingId;
      }

      id = R.id.oldPwd;
      PasswordItem oldPwd = ViewBindings.findChildViewById(rootView, id);
      if (oldPwd == null) {
        break missingId;
      }

      // The layout id here is password_center_bg, so a missing view is reported under that name
      // rather than under the field name.
      id = R.id.password_center_bg;
      View passwordCenterBg = ViewBindings.findChildViewById(rootView, id);
      if (passwordCenterBg == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvSetPwd;
      ControlTextView tvSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPwd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      ControlTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.viewId;
      LinearLayout viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // Every one of the thirteen children was found to get here; the remaining assumption is that
      // rootView is a RelativeLayout, otherwise this cast throws ClassCastException.
      return new FragmentPersonalSettingPasswordBinding((RelativeLayout) rootView, appbar,
          confirmPwd, ivBack, newPwd, oldPwd, passwordCenterBg, pnlHeader, tvConfirmPwd,
          tvForgetPassword, tvSetPwd, tvTitle, tvTopTitle, viewId);
    }
    // Maps the numeric id to its full resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
