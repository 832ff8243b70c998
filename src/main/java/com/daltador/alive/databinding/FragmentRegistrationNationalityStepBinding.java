/*
 * Keeps typed references to the views of the registration nationality-step layout, built either by
 * inflate, which inflates the layout and hands its root to bind, or by bind on an existing tree.
 * Two entries are not plain views: the location and nationality panels are included sub-layouts,
 * so bind finds their root views and wraps each in a RegistrationLanguagePickerBinding. Lookups
 * run one after another, and the first id that cannot be found stops the process with an exception
 * naming it. The result holds final references only, fixed at construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationNationalityStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  /**
   * A nested binding for an included sub-layout, not a view. Its own views are reached through
   * this object's fields.
   */
  @NonNull
  public final RegistrationLanguagePickerBinding pnlLocation;

  @NonNull
  public final RegistrationLanguagePickerBinding pnlNationality;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ControlTextView txt2;

  @NonNull
  public final ControlTextView txt3;

  /**
   * Private, so bind is the only way in, and it supplies non-null values for every parameter.
   */
  private FragmentRegistrationNationalityStepBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnBack, @NonNull ControlTextView btnNext,
      @NonNull ImageView imgCancel, @NonNull ImageView imgLogo,
      @NonNull RegistrationLanguagePickerBinding pnlLocation,
      @NonNull RegistrationLanguagePickerBinding pnlNationality,
      @NonNull RelativeLayout pnlRoot, @NonNull RelativeLayout relativeLayout3,
      @NonNull ScrollView scrollView, @NonNull ControlTextView txt2,
      @NonNull ControlTextView txt3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.pnlLocation = pnlLocation;
    this.pnlNationality = pnlNationality;
    this.pnlRoot = pnlRoot;
    this.relativeLayout3 = relativeLayout3;
    this.scrollView = scrollView;
    this.txt2 = txt2;
    this.txt3 = txt3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching is done by addView
    // below, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration_nationality_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationNationalityStepBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id being looked up, so after a break it identifies the
    // missing view.
    missingId: {
      id = R.id.btnBack;
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.pnlLocation;
      // Found as a plain View because only the nested binding class knows which children the
      // included layout has.
      View pnlLocation = ViewBindings.findChildViewById(rootView, id);
      if (pnlLocation == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives the included
      // layout's root view.
      RegistrationLanguagePickerBinding binding_pnlLocation = RegistrationLanguagePickerBinding.bind(pnlLocation);

      id = R.id.pnlNationality;
      View pnlNationality = ViewBindings.findChildViewById(rootView, id);
      if (pnlNationality == null) {
        break missingId;
      }
      RegistrationLanguagePickerBinding binding_pnlNationality = RegistrationLanguagePickerBinding.bind(pnlNationality);

      // Taken from the root directly, with no search. The cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txt2;
      ControlTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      ControlTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      return new FragmentRegistrationNationalityStepBinding((RelativeLayout) rootView, btnBack,
          btnNext, imgCancel, imgLogo, binding_pnlLocation, binding_pnlNationality, pnlRoot,
          relativeLayout3, scrollView, txt2, txt3);
    }
    // Converts the last stored id to its resource name for the exception message, which makes the
    // absent view identifiable by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
