/*
 * Binds the fragment_phone_code layout to typed view references. inflate loads the layout and
 * passes its root to bind. bind looks up twelve required descendants by id, casts each one to its
 * field type and hands them, with the root, to the private constructor. After that the instance
 * only holds final references and nothing is looked up again. If any view is missing, binding
 * stops with a NullPointerException that names the missing resource.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPhoneCodeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; bind casts the passed view to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PinEntryView etxtSmsCode;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlSmsCode;

  @NonNull
  public final LinearLayout pnlTimer;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResendCode;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without any cast;
   * txtHeaderTimer below works the same way.
   */
  @NonNull
  public final View txtFooterTimer;

  @NonNull
  public final View txtHeaderTimer;

  @NonNull
  public final TextView txtTimer;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentPhoneCodeBinding(@NonNull LinearLayout rootView,
      @NonNull PinEntryView etxtSmsCode, @NonNull FrameLayout pnlHeader,
      @NonNull LinearLayout pnlSmsCode, @NonNull LinearLayout pnlTimer, @NonNull TextView tvPhone,
      @NonNull TextView tvResendCode, @NonNull ControlTextView tvTitle,
      @NonNull View txtFooterTimer, @NonNull View txtHeaderTimer, @NonNull TextView txtTimer,
      @NonNull AppBarLayout viewAppBar, @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.etxtSmsCode = etxtSmsCode;
    this.pnlHeader = pnlHeader;
    this.pnlSmsCode = pnlSmsCode;
    this.pnlTimer = pnlTimer;
    this.tvPhone = tvPhone;
    this.tvResendCode = tvResendCode;
    this.tvTitle = tvTitle;
    this.txtFooterTimer = txtFooterTimer;
    this.txtHeaderTimer = txtHeaderTimer;
    this.txtTimer = txtTimer;
    this.viewAppBar = viewAppBar;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout root's layout_ attributes have no ViewGroup to build
   * LayoutParams from, so they are not applied.
   */
  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's own root rather than
    // parent. A given parent still supplies LayoutParams for that root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the same lookups apply whether or not the root was added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneCodeBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it names exactly the view that was
    // absent.
    int id;
    // Each null result breaks out of this block at once, and the remaining views are not looked
    // up. Example: if etxtSmsCode, pnlHeader and pnlSmsCode are found but pnlTimer is not, id is
    // left as R.id.pnlTimer and the exception text ends with that resource's name.
    missingId: {
      id = R.id.etxtSmsCode;
      // findChildViewById searches below rootView. A view of another class under this id fails the
      // cast with ClassCastException instead of reaching the null check.
      PinEntryView etxtSmsCode = (PinEntryView) ViewBindings.findChildViewById(rootView, id);
      if (etxtSmsCode == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlSmsCode;
      LinearLayout pnlSmsCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlSmsCode == null) {
        break missingId;
      }

      id = R.id.pnlTimer;
      LinearLayout pnlTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlTimer == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvResendCode;
      TextView tvResendCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResendCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtFooterTimer;
      View txtFooterTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtFooterTimer == null) {
        break missingId;
      }

      id = R.id.txtHeaderTimer;
      View txtHeaderTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTimer == null) {
        break missingId;
      }

      id = R.id.txtTimer;
      TextView txtTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTimer == null) {
        break missingId;
      }

      id = R.id.viewAppBar;
      AppBarLayout viewAppBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAppBar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The root cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new FragmentPhoneCodeBinding((LinearLayout) rootView, etxtSmsCode, pnlHeader,
          pnlSmsCode, pnlTimer, tvPhone, tvResendCode, tvTitle, txtFooterTimer, txtHeaderTimer,
          txtTimer, viewAppBar, viewBack);
    }
    // getResourceName turns the failed id into its full package:type/entry name, which is used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
