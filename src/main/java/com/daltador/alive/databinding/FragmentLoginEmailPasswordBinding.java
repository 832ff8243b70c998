/*
 * Binds the fragment_login_email_password layout: a LinearLayout root with nine required
 * descendants, namely an EditText, two ImageViews, a FrameLayout, three TextViews, a
 * ControlTextView and an AppBarLayout. Callers obtain an instance only through inflate or bind.
 * inflate builds the tree and passes it to bind, which looks up each view by id in field order and
 * constructs the binding only when all are present. Otherwise bind throws with the resource name
 * of the first missing id.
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

public final class FragmentLoginEmailPasswordBinding implements ViewBinding {
  /**
   * Outermost view, exposed through getRoot rather than as a public field; the cast in bind
   * enforces its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivPassword;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvForgot;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentLoginEmailPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editPassword, @NonNull ImageView ivPassword,
      @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction, @NonNull TextView tvEmail,
      @NonNull TextView tvForgot, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editPassword = editPassword;
    this.ivPassword = ivPassword;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvEmail = tvEmail;
    this.tvForgot = tvForgot;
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
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the new root rather than parent, while parent still
    // shapes its layout params. The next lines do the attaching and need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_email_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginEmailPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each null check breaks to the code after this block with id naming the failed lookup. For
    // example, if tvForgot is absent, the message reports tvForgot, and tvTitle and the later
    // views are never searched.
    missingId: {
      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.ivPassword;
      ImageView ivPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivPassword == null) {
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

      id = R.id.tvForgot;
      TextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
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

      // Reached only when all nine views are found; the root cast throws ClassCastException if the
      // layout's outermost view is not a LinearLayout.
      return new FragmentLoginEmailPasswordBinding((LinearLayout) rootView, editPassword,
          ivPassword, pnlHeader, tvAction, tvEmail, tvForgot, tvTitle, viewAppBar, viewBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
