/*
 * Binds the fragment_password_forget layout: a LinearLayout root with three EditTexts, three
 * ImageViews, three TextViews, a ControlTextView, a FrameLayout and an AppBarLayout. bind resolves
 * all twelve children in field order and constructs the binding only once every lookup succeeds,
 * so an instance never carries a null view. Both inflate overloads end in bind, which can also be
 * called on a root inflated elsewhere.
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

/** View binding for the fragment_password_forget layout. */
public final class FragmentPasswordForgetBinding implements ViewBinding {
  /**
   * Reached via getRoot. bind casts the root to LinearLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editCode;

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
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null.
   */
  private FragmentPasswordForgetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCode, @NonNull EditText editPassword,
      @NonNull EditText editPasswordSure, @NonNull ImageView ivPassword,
      @NonNull ImageView ivPasswordSure, @NonNull FrameLayout pnlHeader,
      @NonNull TextView tvAction, @NonNull TextView tvGetCode, @NonNull TextView tvPhone,
      @NonNull ControlTextView tvTitle, @NonNull AppBarLayout viewAppBar,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPassword = editPassword;
    this.editPasswordSure = editPasswordSure;
    this.ivPassword = ivPassword;
    this.ivPasswordSure = ivPasswordSure;
    this.pnlHeader = pnlHeader;
    this.tvAction = tvAction;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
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
  public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params. A true attachToParent with a
    // null parent throws NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordForgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Checks run in field order and the first absent view wins. If both editCode and viewBack
      // are missing, id is left at R.id.editCode and only that name is reported.
      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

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

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // tvTitle is typed ControlTextView, so the layout element with this id must be that class or
      // a subclass. A plain TextView fails the assignment with ClassCastException rather than
      // yielding null.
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

      // The arguments must match the constructor's parameter order. Several neighbours share a
      // type (three EditTexts, three TextViews), so a swap would still compile but bind the wrong
      // views.
      return new FragmentPasswordForgetBinding((LinearLayout) rootView, editCode, editPassword,
          editPasswordSure, ivPassword, ivPasswordSure, pnlHeader, tvAction, tvGetCode, tvPhone,
          tvTitle, viewAppBar, viewBack);
    }
    // getResourceName gives the full name, so the message reads, for example, "Missing required
    // view with ID: com.daltador.alive:id/editCode".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException during inflate or bind, so a layout mismatch surfaces when
    // the screen is built rather than on later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
