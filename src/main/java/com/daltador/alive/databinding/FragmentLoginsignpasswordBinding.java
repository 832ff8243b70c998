/*
 * Links the password-entry screen's layout to typed view references. inflate builds the view tree
 * from the layout and hands its root to bind. bind checks eight child views by id and returns them
 * together or throws for the first absent one. The resulting object holds final fields, so it
 * belongs to a single inflated tree.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class FragmentLoginsignpasswordBinding implements ViewBinding {
  /**
   * Private behind getRoot, whose return type narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordEye;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind calls this, after every lookup has succeeded, so all fields are non-null.
   */
  private FragmentLoginsignpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnForgotPassword, @NonNull TextView btnNext,
      @NonNull ImageView btnPasswordCancel, @NonNull ImageView btnPasswordEye,
      @NonNull EditText etxtPassword, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordEye = btnPasswordEye;
    this.etxtPassword = etxtPassword;
    this.pnlHeader = pnlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot stays false so the root view itself
    // is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_loginsignpassword, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if btnForgotPassword were absent, only btnBack has been found, id is
    // R.id.btnForgotPassword at the break, and the other six lookups are skipped.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPasswordCancel;
      ImageView btnPasswordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye;
      ImageView btnPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye == null) {
        break missingId;
      }

      id = R.id.etxtPassword;
      EditText etxtPassword = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentLoginsignpasswordBinding((LinearLayout) rootView, btnBack,
          btnForgotPassword, btnNext, btnPasswordCancel, btnPasswordEye, etxtPassword, pnlHeader,
          txtHeader);
    }
    // The message names the missing view by its full resource name, such as
    // "com.daltador.alive:id/btnNext", rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; one missing view fails the whole call, and nothing here
    // catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
