/*
 * Binds the registration add-languages fragment layout to typed fields under a RelativeLayout
 * root. The fields cover two Buttons, three ControlTextViews, two ImageViews, three LinearLayouts,
 * a nested RelativeLayout, a ScrollView and the root again as pnlRoot. inflate builds the tree and
 * passes its root to bind. bind looks up twelve children by id in a fixed order, takes pnlRoot
 * from the root itself without a lookup, and builds the binding through the private constructor. A
 * missing child ends bind with a NullPointerException that names its id. Since pnlRoot and getRoot
 * return the same object, changes made through either show on the same view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationAddLanguagesBinding implements ViewBinding {
  /**
   * Shares its object with pnlRoot; both hold the root that bind receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddLearn;

  @NonNull
  public final Button btnAddNative;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnUpdateAccount;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout llILearn;

  @NonNull
  public final LinearLayout llISpeak;

  @NonNull
  public final LinearLayout llNewNative;

  @NonNull
  public final RelativeLayout pnlButtons;

  /**
   * Never looked up by id; bind assigns it the root view, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlTextView txt2;

  private FragmentRegistrationAddLanguagesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddLearn, @NonNull Button btnAddNative, @NonNull ControlTextView btnBack,
      @NonNull ControlTextView btnUpdateAccount, @NonNull ImageView imgCancel,
      @NonNull ImageView imgLogo, @NonNull LinearLayout llILearn, @NonNull LinearLayout llISpeak,
      @NonNull LinearLayout llNewNative, @NonNull RelativeLayout pnlButtons,
      @NonNull RelativeLayout pnlRoot, @NonNull ScrollView scrollView,
      @NonNull ControlTextView txt2) {
    this.rootView = rootView;
    this.btnAddLearn = btnAddLearn;
    this.btnAddNative = btnAddNative;
    this.btnBack = btnBack;
    this.btnUpdateAccount = btnUpdateAccount;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.llILearn = llILearn;
    this.llISpeak = llISpeak;
    this.llNewNative = llNewNative;
    this.pnlButtons = pnlButtons;
    this.pnlRoot = pnlRoot;
    this.scrollView = scrollView;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_registration_add_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAddLanguagesBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break jumps past the constructor call, and id still holds that
    // lookup's resource id for the error message.
    missingId: {
      id = R.id.btnAddLearn;
      Button btnAddLearn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddLearn == null) {
        break missingId;
      }

      id = R.id.btnAddNative;
      Button btnAddNative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnAddNative == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ControlTextView btnBack = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnUpdateAccount;
      ControlTextView btnUpdateAccount = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAccount == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.llILearn;
      LinearLayout llILearn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llILearn == null) {
        break missingId;
      }

      id = R.id.llISpeak;
      LinearLayout llISpeak = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llISpeak == null) {
        break missingId;
      }

      id = R.id.llNewNative;
      LinearLayout llNewNative = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNewNative == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the view with id pnlButtons is
      // another type.
      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      // The root view itself is the pnlRoot layout.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      // id still holds R.id.pnlButtons after the pnlRoot step, because that step does no lookup.
      // This is harmless because id is reassigned here before any further break can occur.
      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt2;
      ControlTextView txt2 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as pnlRoot, so both fields refer to
      // one RelativeLayout.
      return new FragmentRegistrationAddLanguagesBinding((RelativeLayout) rootView, btnAddLearn,
          btnAddNative, btnBack, btnUpdateAccount, imgCancel, imgLogo, llILearn, llISpeak,
          llNewNative, pnlButtons, pnlRoot, scrollView, txt2);
    }
    // For example, if scrollView is absent, id is R.id.scrollView, and the message ends with
    // id/scrollView; pnlRoot can never be reported because it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
