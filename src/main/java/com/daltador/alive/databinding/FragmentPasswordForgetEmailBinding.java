/*
 * Binds the fragment_password_forget_email layout: a LinearLayout root with ten bound children,
 * namely two EditTexts, three ImageViews, two TextViews, a ControlTextView, a FrameLayout and an
 * AppBarLayout. bind finds them in field order, stops at the first absent id and reports it, and
 * builds the binding only when all ten are present. Both inflate overloads return through bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

/** View binding for the fragment_password_forget_email layout. */
public final class FragmentPasswordForgetEmailBinding implements ViewBinding {
  /**
   * getRoot returns this field; its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPasswordSure;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final ImageView ivPasswordSure;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Reached only from bind after each view has been found, so every field is non-null.
   */
  private FragmentPasswordForgetEmailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull EditText editPasswordSure,
      @NonNull ImageView ivPassword, @NonNull ImageView ivPasswordSure,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvEmail,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.editPasswordSure = editPasswordSure;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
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
  public static FragmentPasswordForgetEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's own layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordForgetEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches it only on request and needs a non-null parent
    // when it does.
    View root = inflater.inflate(R.layout.fragment_password_forget_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordForgetEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // This is the first id checked. With editPassword and tvEmail both absent, id stays
      // R.id.editPassword and only that name is reported.
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editPasswordSure;
      EditText editPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (editPasswordSure == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
        break missingId;
      }

      id = R.id.ivPasswordSure;
      ImageView ivPasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordSure == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Typed ControlTextView, so a layout element of another class under R.id.tvTitle fails the
      // assignment with ClassCastException rather than returning null.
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

      // The arguments follow the constructor order exactly. Pairs sharing a type, such as
      // editPassword and editPasswordSure, would compile if swapped but bind each other's views.
      return new FragmentPasswordForgetEmailBinding((LinearLayout) rootView, editPassword,
          editPasswordSure, ivPassword, ivPasswordSure, pnlHeader, tvAction, tvEmail, tvTitle,
          viewAppBar, viewBack);
    }
    // The message carries the full resource name, for example "com.daltador.alive:id/editPassword".
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout is reported to the caller of inflate or bind through this exception,
    // not through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
