/*
 * Binds fragment_raltetix under a LinearLayout root. inflate builds the tree and hands the root to
 * bind, which looks up nine children by id in declaration order and throws on the first missing
 * one. The result exposes the two EditText inputs, their image buttons, the header and the next
 * button as final non-null fields, so callers never repeat the lookups.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

/**
 * Typed, non-null handles to fragment_raltetix. The email and password inputs each have a
 * cancel button, and the password also has an eye toggle, all held next to the header and the next
 * button.
 */
public final class FragmentRaltetixBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnEmailCancel;

  /**
   * btnNext is a TextView, not an ImageView like the other btn fields, so the layout element must
   * be a TextView or a subclass.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnPasswordCancel;

  @NonNull
  public final ImageView btnPasswordEye;

  /**
   * Both inputs are EditText. A subclass in the layout is accepted, while a different type makes
   * bind throw a ClassCastException.
   */
  @NonNull
  public final EditText etxtEmail;

  @NonNull
  public final EditText etxtPassword;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private; bind passes the nine found views in the same order as the fields.
   */
  private FragmentRaltetixBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnEmailCancel, @NonNull TextView btnNext,
      @NonNull ImageView btnPasswordCancel, @NonNull ImageView btnPasswordEye,
      @NonNull EditText etxtEmail, @NonNull EditText etxtPassword, @NonNull LinearLayout pnlHeader,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmailCancel = btnEmailCancel;
    this.btnNext = btnNext;
    this.btnPasswordCancel = btnPasswordCancel;
    this.btnPasswordEye = btnPasswordEye;
    this.etxtEmail = etxtEmail;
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
  public static FragmentRaltetixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaltetixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root, not parent, is returned for bind. With attachToParent true,
    // addView is called, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_raltetix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaltetixBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Each lookup sets id first, so a break reports the view that failed. For example, if
    // etxtEmail is absent, id stays R.id.etxtEmail, and etxtPassword, pnlHeader and txtHeader are
    // never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmailCancel;
      ImageView btnEmailCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailCancel == null) {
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

      id = R.id.etxtEmail;
      EditText etxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (etxtEmail == null) {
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

      // Reached only when all nine views exist; the cast needs a LinearLayout root.
      return new FragmentRaltetixBinding((LinearLayout) rootView, btnBack, btnEmailCancel,
          btnNext, btnPasswordCancel, btnPasswordEye, etxtEmail, etxtPassword, pnlHeader, txtHeader);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
