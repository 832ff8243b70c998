/*
 * Links the phone registration screen's layout, rooted in a ScrollView, to typed references. bind
 * finds four views by id. Two of them, the referral code and phone input views, it wraps in their
 * own binding types, and it returns everything in one immutable object. It throws naming the first
 * missing id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.UnderlineTextView;

public final class FragmentLoginsignregisterphoneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ControllerReferralCodeBinding colntolInputReferralCode;

  @NonNull
  public final ControlInputPhoneBinding controlInputPhone;

  /**
   * bind's assignment requires an UnderlineTextView at this id, or it throws ClassCastException.
   */
  @NonNull
  public final UnderlineTextView txtAlreadyHaveSms;

  private FragmentLoginsignregisterphoneBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnNext,
      @NonNull ControllerReferralCodeBinding colntolInputReferralCode,
      @NonNull ControlInputPhoneBinding controlInputPhone,
      @NonNull UnderlineTextView txtAlreadyHaveSms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.colntolInputReferralCode = colntolInputReferralCode;
    this.controlInputPhone = controlInputPhone;
    this.txtAlreadyHaveSms = txtAlreadyHaveSms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignregisterphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignregisterphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back; the parent only shapes layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_loginsignregisterphone, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignregisterphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if controlInputPhone were absent, btnNext is found and the referral binding is
    // built. The break then leaves id as R.id.controlInputPhone, and txtAlreadyHaveSms is never
    // looked up.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.colntolInputReferralCode;
      View colntolInputReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (colntolInputReferralCode == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so the nested bind never receives null.
      ControllerReferralCodeBinding binding_colntolInputReferralCode = ControllerReferralCodeBinding.bind(colntolInputReferralCode);

      id = R.id.controlInputPhone;
      View controlInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (controlInputPhone == null) {
        break missingId;
      }
      // The phone input view is wrapped the same way, and only once it is known to exist.
      ControlInputPhoneBinding binding_controlInputPhone = ControlInputPhoneBinding.bind(controlInputPhone);

      id = R.id.txtAlreadyHaveSms;
      UnderlineTextView txtAlreadyHaveSms = ViewBindings.findChildViewById(rootView, id);
      if (txtAlreadyHaveSms == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentLoginsignregisterphoneBinding((ScrollView) rootView, btnNext,
          binding_colntolInputReferralCode, binding_controlInputPhone, txtAlreadyHaveSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
