/*
 * Holds typed references to the views of the register-email-verify fragment layout: two image
 * views, a FrameLayout, four ControlTextViews and a Material AppBarLayout under a LinearLayout
 * root. inflate creates the tree and delegates to bind. bind checks the eight required children in
 * declaration order and builds the binding through the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first absent id. Every field is
 * final and assigned once, so one binding maps to exactly one inflated view tree.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentRegisterEmailVerifyBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvPhone;

  @NonNull
  public final ControlTextView tvResendEmail;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Requires the view with id viewAppBar to be an AppBarLayout from the Material components
   * library, as enforced by the cast in bind.
   */
  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentRegisterEmailVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvPhone,
      @NonNull ControlTextView tvResendEmail, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation and done by addView below, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_register_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterEmailVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the break on a null result leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      ControlTextView tvPhone = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvResendEmail;
      ControlTextView tvResendEmail = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      // The cast throws ClassCastException if the found view is not an AppBarLayout.
      AppBarLayout viewAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast of rootView requires a LinearLayout
      // root.
      return new FragmentRegisterEmailVerifyBinding((LinearLayout) rootView, ivLogo, pnlHeader,
          tvConfirmPwd, tvPhone, tvResendEmail, tvTitle, viewAppBar, viewBack);
    }
    // For example, a layout that has the first five views but lacks tvTitle stops at that lookup,
    // leaving id as R.id.tvTitle, so the message ends with id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
