/*
 * Binds the views of the fragment_personal_setting_enter_phone layout: the PasswordItem fields
 * piMobile and piVerifyCode, and the ControlTextView fields tvConfirmPwd and tvGetVerify. Callers
 * use inflate to create the tree or bind to attach to an existing one. Either way, bind resolves
 * the four ids in declaration order, and the first absent one aborts with a NullPointerException
 * naming it.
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

public final class FragmentPersonalSettingEnterPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PasswordItem piMobile;

  @NonNull
  public final PasswordItem piVerifyCode;

  @NonNull
  public final ControlTextView tvConfirmPwd;

  @NonNull
  public final ControlTextView tvGetVerify;

  /**
   * Only bind invokes this, once every child has been located, so none of the arguments can be
   * null.
   */
  private FragmentPersonalSettingEnterPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull PasswordItem piMobile, @NonNull PasswordItem piVerifyCode,
      @NonNull ControlTextView tvConfirmPwd, @NonNull ControlTextView tvGetVerify) {
    this.rootView = rootView;
    this.piMobile = piMobile;
    this.piVerifyCode = piVerifyCode;
    this.tvConfirmPwd = tvConfirmPwd;
    this.tvGetVerify = tvGetVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params; attachToRoot stays false so the
    // returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_personal_setting_enter_phone, parent, false);
    // Adding the view by hand requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalSettingEnterPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // id is updated before each lookup so that, after a break, it identifies exactly the view that
    // was not found; for example, a missing piVerifyCode leaves id at R.id.piVerifyCode.
    missingId: {
      id = R.id.piMobile;
      PasswordItem piMobile = ViewBindings.findChildViewById(rootView, id);
      if (piMobile == null) {
        break missingId;
      }

      id = R.id.piVerifyCode;
      PasswordItem piVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (piVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvConfirmPwd;
      ControlTextView tvConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPwd == null) {
        break missingId;
      }

      id = R.id.tvGetVerify;
      ControlTextView tvGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerify == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new FragmentPersonalSettingEnterPhoneBinding((RelativeLayout) rootView, piMobile,
          piVerifyCode, tvConfirmPwd, tvGetVerify);
    }
    // The resource name gives a readable id in the message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
