/*
 * Binds the R.layout.fragment_login_id_forget_verify view tree, exposing its LinearLayout root and
 * six required children, including the edEmail text field, as public final fields. inflate creates
 * the tree and hands its root to bind; bind resolves each child by ID in declaration order and
 * calls the private constructor only when none is missing. After construction the binding just
 * hands out the stored references.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginIdForgetVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  private FragmentLoginIdForgetVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edEmail, @NonNull FrameLayout pnlHeader, @NonNull TextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.edEmail = edEmail;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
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
  public static FragmentLoginIdForgetVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdForgetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root needed by bind, while the parent,
    // if given, still provides its layout params.
    View root = inflater.inflate(R.layout.fragment_login_id_forget_verify, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdForgetVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception message.
    int id;
    missingId: {
      // id is updated ahead of every lookup so the break leaves it pointing at the failed one; if
      // edEmail alone is absent, the message names it and no further lookups run.
      id = R.id.edEmail;
      EditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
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

      // Only reached when all six children were found; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentLoginIdForgetVerifyBinding((LinearLayout) rootView, edEmail, pnlHeader,
          tvAction, tvTitle, viewAppBar, viewBack);
    }
    // The resource name, in package:type/entry form, makes the exception identify the missing view
    // by its layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
