/*
 * Keeps references to the views of R.layout.fragment_login_id_forget: a LinearLayout root and six
 * required children, two of which are themselves LinearLayouts. The single-argument inflate
 * forwards to the three-argument one, which inflates the layout and passes its root to bind; bind
 * can also be used on an already inflated tree. The private constructor is reached only from bind,
 * once every child lookup has returned a view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLoginIdForgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewContactUs;

  @NonNull
  public final LinearLayout viewVerifyEmail;

  private FragmentLoginIdForgetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvTitle,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewContactUs, @NonNull LinearLayout viewVerifyEmail) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
    this.viewContactUs = viewContactUs;
    this.viewVerifyEmail = viewVerifyEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginIdForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, leaving the new root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginIdForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout root, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_login_id_forget, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginIdForgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception message.
    int id;
    missingId: {
      // The current ID is written to id before each lookup; if viewContactUs is the first view not
      // found, the block exits with id equal to R.id.viewContactUs and the later viewVerifyEmail
      // lookup is skipped.
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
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

      id = R.id.viewContactUs;
      LinearLayout viewContactUs = ViewBindings.findChildViewById(rootView, id);
      if (viewContactUs == null) {
        break missingId;
      }

      id = R.id.viewVerifyEmail;
      LinearLayout viewVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException.
      return new FragmentLoginIdForgetBinding((LinearLayout) rootView, pnlHeader, tvTitle,
          viewAppBar, viewBack, viewContactUs, viewVerifyEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
