/*
 * Links the email registration screen's layout, whose root is a ScrollView, to typed references.
 * bind finds five direct views by id. For colntolInputReferralCode it wraps the found view in
 * ControllerReferralCodeBinding, so the field holds a nested binding rather than a View. Any
 * missing id makes bind throw instead of returning a partial object.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltador.alive.R;

public final class FragmentLoginsignregisteremailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnEmailCancel;

  @NonNull
  public final ImageView btnGoogle;

  @NonNull
  public final TextView btnNext;

  /**
   * Holds the binding built from the view at colntolInputReferralCode, not that view itself.
   */
  @NonNull
  public final ControllerReferralCodeBinding colntolInputReferralCode;

  @NonNull
  public final EditText etxtEmail;

  @NonNull
  public final LinearLayout pnlHeaderSocial;

  private FragmentLoginsignregisteremailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnEmailCancel, @NonNull ImageView btnGoogle, @NonNull TextView btnNext,
      @NonNull ControllerReferralCodeBinding colntolInputReferralCode,
      @NonNull EditText etxtEmail, @NonNull LinearLayout pnlHeaderSocial) {
    this.rootView = rootView;
    this.btnEmailCancel = btnEmailCancel;
    this.btnGoogle = btnGoogle;
    this.btnNext = btnNext;
    this.colntolInputReferralCode = colntolInputReferralCode;
    this.etxtEmail = etxtEmail;
    this.pnlHeaderSocial = pnlHeaderSocial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignregisteremailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignregisteremailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.fragment_loginsignregisteremail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignregisteremailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. For example, if etxtEmail were absent, the nested referral
    // binding has already been built, and it is dropped when the break leaves the block.
    missingId: {
      id = R.id.btnEmailCancel;
      ImageView btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCancel == null) {
        break missingId;
      }

      id = R.id.btnGoogle;
      ImageView btnGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.colntolInputReferralCode;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper is
      // made on the next line.
      View colntolInputReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (colntolInputReferralCode == null) {
        break missingId;
      }
      // Built only after the null check, so the nested bind never receives null. Any exception it
      // raises passes through this method unchanged.
      ControllerReferralCodeBinding binding_colntolInputReferralCode = ControllerReferralCodeBinding.bind(colntolInputReferralCode);

      id = R.id.etxtEmail;
      EditText etxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEmail == null) {
        break missingId;
      }

      id = R.id.pnlHeaderSocial;
      LinearLayout pnlHeaderSocial = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeaderSocial == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new FragmentLoginsignregisteremailBinding((ScrollView) rootView, btnEmailCancel,
          btnGoogle, btnNext, binding_colntolInputReferralCode, etxtEmail, pnlHeaderSocial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
