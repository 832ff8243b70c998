/*
 * Binds the fragment_login_email_verify layout: a RelativeLayout root holding nine required
 * descendants, namely two ImageViews, a FrameLayout, five ControlTextViews and an AppBarLayout.
 * Inflation and binding are separate steps that meet in bind. inflate produces the tree, and bind
 * resolves each id in field order and calls the private constructor only after all nine succeed. A
 * binding therefore either exists fully populated, or bind throws and names the first id not
 * found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginEmailVerifyBinding implements ViewBinding {
  /**
   * Outermost RelativeLayout of the inflated tree; getRoot is its only accessor, and the cast in
   * bind enforces its type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  @NonNull
  public final ControlTextView tvPhone;

  @NonNull
  public final ControlTextView tvResendEmail;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentLoginEmailVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull FrameLayout pnlHeader,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvDeclare,
      @NonNull ControlTextView tvPhone, @NonNull ControlTextView tvResendEmail,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.pnlHeader = pnlHeader;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
    this.tvPhone = tvPhone;
    this.tvResendEmail = tvResendEmail;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, while parent, if given,
    // still provides layout params. The manual attach below then requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailVerifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The lookups run from ivLogo first to viewBack last. A break leaves id at the view that
    // failed, so with both tvPhone and tvTitle absent the message names only tvPhone.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentLoginEmailVerifyBinding((RelativeLayout) rootView, ivLogo, pnlHeader,
          tvConfirmPwd, tvDeclare, tvPhone, tvResendEmail, tvTitle, viewAppBar, viewBack);
    }
    // getResourceName turns the int id into its package:type/name form, so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
