/*
 * Binds the views of the fragment_personal_setting_change_phone layout under a RelativeLayout
 * root: two PasswordItem fields and two ControlTextView fields. inflate builds the view tree and
 * passes it to bind, which finds piEmail, piEmailPassword, tvConfirmPwd and tvDeclare in that
 * order. It builds the binding only when all four are present, so an instance never holds a null
 * field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.personal_center.view.PasswordItem;

public final class FragmentPersonalSettingChangePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordItem piEmail;

  @NonNull
  public final PasswordItem piEmailPassword;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvDeclare;

  /**
   * Reached only from bind after all four lookups succeed.
   */
  private FragmentPersonalSettingChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordItem piEmail, @NonNull PasswordItem piEmailPassword,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvDeclare) {
    this.rootView = rootView;
    this.piEmail = piEmail;
    this.piEmailPassword = piEmailPassword;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvDeclare = tvDeclare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is deferred, so bind gets the layout's own
    // root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_setting_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingChangePhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // If tvConfirmPwd is missing, id is R.id.tvConfirmPwd when the break happens, and tvDeclare is
    // never searched for.
    missingId: {
      id = R.id.piEmail;
      PasswordItem piEmail = ViewBindings.findChildViewById(rootView, id);
      if (piEmail == null) {
        break missingId;
      }

      id = R.id.piEmailPassword;
      PasswordItem piEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (piEmailPassword == null) {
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type raises
      // ClassCastException here.
      return new FragmentPersonalSettingChangePhoneBinding((RelativeLayout) rootView, piEmail,
          piEmailPassword, tvConfirmPwd, tvDeclare);
    }
    // Converts the failing numeric id into its resource name, so the NullPointerException message
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
