/*
 * Wraps the view tree of the fragment_personal_forget_password layout under a RelativeLayout root.
 * It exposes an app bar, a back image, a header frame, two TextViews and six LinearLayout
 * containers as final fields. Either inflate method builds the tree and passes the root to bind.
 * bind looks up each of the eleven children by id in a fixed order and reaches the private
 * constructor only if all are present. Callers therefore get either a binding with every field set
 * or a NullPointerException naming the first absent view.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPersonalForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  /**
   * A FrameLayout here, while the edit binding's pnlHeader is a RelativeLayout; code written for
   * both screens can rely only on their common ViewGroup type.
   */
  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * The six LinearLayout fields come from six distinct ids, and bind requires all of them, so a
   * layout lacking any one cannot be bound.
   */
  @NonNull
  public final LinearLayout viewRetrieveByEmail;

  @NonNull
  public final LinearLayout viewRetrieveByPhone;

  @NonNull
  public final LinearLayout viewRetrievePassword;

  @NonNull
  public final LinearLayout viewSetByEmail;

  @NonNull
  public final LinearLayout viewSetByPhone;

  @NonNull
  public final LinearLayout viewSetPassword;

  private FragmentPersonalForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBack, @NonNull FrameLayout pnlHeader,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone,
      @NonNull LinearLayout viewRetrieveByEmail, @NonNull LinearLayout viewRetrieveByPhone,
      @NonNull LinearLayout viewRetrievePassword, @NonNull LinearLayout viewSetByEmail,
      @NonNull LinearLayout viewSetByPhone, @NonNull LinearLayout viewSetPassword) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.pnlHeader = pnlHeader;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.viewRetrieveByEmail = viewRetrieveByEmail;
    this.viewRetrieveByPhone = viewRetrieveByPhone;
    this.viewRetrievePassword = viewRetrievePassword;
    this.viewSetByEmail = viewSetByEmail;
    this.viewSetByPhone = viewSetByPhone;
    this.viewSetPassword = viewSetPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes inflate return the layout root itself. With true it would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_personal_forget_password, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attaching during it, but keeps root as
      // the value passed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalForgetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id.
    int id;
    // Control leaves this block either by the return after the last lookup or by a break that
    // carries the failing id to the throw.
    missingId: {
      id = R.id.appbar;
      // Children are searched below rootView only; a view with this id but of a class other than
      // AppBarLayout fails the assignment's cast with ClassCastException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.viewRetrieveByEmail;
      LinearLayout viewRetrieveByEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveByEmail == null) {
        break missingId;
      }

      id = R.id.viewRetrieveByPhone;
      LinearLayout viewRetrieveByPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrieveByPhone == null) {
        break missingId;
      }

      id = R.id.viewRetrievePassword;
      LinearLayout viewRetrievePassword = ViewBindings.findChildViewById(rootView, id);
      if (viewRetrievePassword == null) {
        break missingId;
      }

      id = R.id.viewSetByEmail;
      LinearLayout viewSetByEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewSetByEmail == null) {
        break missingId;
      }

      id = R.id.viewSetByPhone;
      LinearLayout viewSetByPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewSetByPhone == null) {
        break missingId;
      }

      id = R.id.viewSetPassword;
      LinearLayout viewSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (viewSetPassword == null) {
        break missingId;
      }

      // Casting requires the layout root to be a RelativeLayout, matching getRoot's type.
      return new FragmentPersonalForgetPasswordBinding((RelativeLayout) rootView, appbar, ivBack,
          pnlHeader, tvEmail, tvPhone, viewRetrieveByEmail, viewRetrieveByPhone, viewRetrievePassword,
          viewSetByEmail, viewSetByPhone, viewSetPassword);
    }
    // Example: if appbar, ivBack and pnlHeader are found but tvEmail is not, id is R.id.tvEmail
    // and the seven later ids go unchecked. The message then ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
