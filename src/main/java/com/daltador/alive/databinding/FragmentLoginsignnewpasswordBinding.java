/*
 * Links the new-password screen's layout to typed view references. inflate builds the layout's
 * view tree and passes its root to bind. bind looks up ten child views by id and either returns an
 * object holding all of them or throws if one is absent. Every field is final and set once, so
 * each instance stays tied to the one tree it was built from.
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

public final class FragmentLoginsignnewpasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordCancel1;

  @NonNull
  public final ImageView btnPasswordEye;

  @NonNull
  public final ImageView btnPasswordEye1;

  @NonNull
  public final EditText etxtPassword1;

  @NonNull
  public final EditText etxtPassword2;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private so instances come only from bind, which has already checked that no argument is null.
   */
  private FragmentLoginsignnewpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnNext, @NonNull ImageView btnPasswordCancel,
      @NonNull ImageView btnPasswordCancel1, @NonNull ImageView btnPasswordEye,
      @NonNull ImageView btnPasswordEye1, @NonNull EditText etxtPassword1,
      @NonNull EditText etxtPassword2, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordCancel1 = btnPasswordCancel1;
    this.btnPasswordEye = btnPasswordEye;
    this.btnPasswordEye1 = btnPasswordEye1;
    this.etxtPassword1 = etxtPassword1;
    this.etxtPassword2 = etxtPassword2;
    this.pnlHeader = pnlHeader;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until a caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout parameters
    // for that parent without adding the view, so the returned root is the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_loginsignnewpassword, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so the lookups in bind run on every inflation.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginsignnewpasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if etxtPassword2 were absent, the first seven lookups succeed and id holds
    // R.id.etxtPassword2 at the break. The exception names that view, and pnlHeader and txtHeader
    // are never looked up.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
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

      id = R.id.btnPasswordCancel1;
      ImageView btnPasswordCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordCancel1 == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye;
      ImageView btnPasswordEye = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye == null) {
        break missingId;
      }

      id = R.id.btnPasswordEye1;
      ImageView btnPasswordEye1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordEye1 == null) {
        break missingId;
      }

      id = R.id.etxtPassword1;
      EditText etxtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword1 == null) {
        break missingId;
      }

      id = R.id.etxtPassword2;
      EditText etxtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etxtPassword2 == null) {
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

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here even when all ten children were found.
      return new FragmentLoginsignnewpasswordBinding((LinearLayout) rootView, btnBack, btnNext,
          btnPasswordCancel, btnPasswordCancel1, btnPasswordEye, btnPasswordEye1, etxtPassword1,
          etxtPassword2, pnlHeader, txtHeader);
    }
    // The block otherwise returns, so this runs only after a failed lookup; getResourceName turns
    // the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
