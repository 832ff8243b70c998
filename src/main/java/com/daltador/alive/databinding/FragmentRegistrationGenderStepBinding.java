/*
 * Keeps typed references to the views of the registration gender-step layout, so callers reach
 * them without repeated lookups. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view tree that is already inflated.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. If any child is absent, bind throws rather than return a partly filled object.
 * Every field is final and set once, so an instance points at the same views for its whole life.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentRegistrationGenderStepBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnFemale;

  @NonNull
  public final LinearLayout btnMale;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final ImageView buttonImage1;

  @NonNull
  public final ImageView iconEdit;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final ImageView imgProfilePhoto;

  @NonNull
  public final LinearLayout pnlGender;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final Space sCenter;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentRegistrationGenderStepBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnFemale, @NonNull LinearLayout btnMale,
      @NonNull ControlTextView btnNext, @NonNull ImageView buttonImage,
      @NonNull ImageView buttonImage1, @NonNull ImageView iconEdit, @NonNull ImageView imgCancel,
      @NonNull ImageView imgLogo, @NonNull ImageView imgPlus, @NonNull ImageView imgProfilePhoto,
      @NonNull LinearLayout pnlGender, @NonNull RelativeLayout pnlRoot, @NonNull Space sCenter,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnNext = btnNext;
    this.buttonImage = buttonImage;
    this.buttonImage1 = buttonImage1;
    this.iconEdit = iconEdit;
    this.imgCancel = imgCancel;
    this.imgLogo = imgLogo;
    this.imgPlus = imgPlus;
    this.imgProfilePhoto = imgProfilePhoto;
    this.pnlGender = pnlGender;
    this.pnlRoot = pnlRoot;
    this.sCenter = sCenter;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false so the inflater can use parent to build the root's layout
    // parameters without adding the root to it. Attaching happens separately below, so when
    // attachToParent is true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_registration_gender_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationGenderStepBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so a break out of the labelled block leaves
    // id naming the view that was missing. Only the first absent view in lookup order is reported.
    int id;
    missingId: {
      id = R.id.btnFemale;
      // findChildViewById returns null when no view with this id is found. If a view has the id
      // but another type, the implicit cast to LinearLayout throws ClassCastException instead.
      LinearLayout btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      LinearLayout btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.buttonImage;
      ImageView buttonImage1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage1 == null) {
        break missingId;
      }

      id = R.id.iconEdit;
      ImageView iconEdit = ViewBindings.findChildViewById(rootView, id);
      if (iconEdit == null) {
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

      id = R.id.imgPlus;
      ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlus == null) {
        break missingId;
      }

      id = R.id.imgProfilePhoto;
      ImageView imgProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.pnlGender;
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      // pnlRoot needs no lookup because it is the root itself. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.sCenter;
      Space sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentRegistrationGenderStepBinding((RelativeLayout) rootView, btnFemale,
          btnMale, btnNext, buttonImage, buttonImage1, iconEdit, imgCancel, imgLogo, imgPlus,
          imgProfilePhoto, pnlGender, pnlRoot, sCenter, scrollView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so a missing btnNext is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
