/*
 * Binds the views of the find-pal settings layout to typed fields, so callers reach each control
 * without their own id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind looks up every required child by id, wraps the children that are included layouts in
 * their own binding objects, and calls the private constructor only after all of them are found.
 * The order of the lookups affects only error reporting: the first id that cannot be found is the
 * one named in the thrown exception. A built instance holds references and keeps no other state.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;

/**
 * Holds one final reference per required view, all set once by the constructor; nothing here
 * re-queries the view tree afterwards.
 */
public final class ControllerFindpalsettingsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for an included row, not a plain View; reach the row's own children through
   * this object.
   */
  @NonNull
  public final ControlImgtxtclickableBinding ageGroup;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnFemale;

  @NonNull
  public final Button btnMale;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  /**
   * Typed as an expand/collapse binding rather than a Button, because the id belongs to an
   * included layout that bind wraps.
   */
  @NonNull
  public final ControlExpandcollapseBinding btnShowAdvancedFilters;

  @NonNull
  public final ControlExpandcollapseBinding btnShowCommonFilters;

  @NonNull
  public final ControlImgtxtvalueBinding currentLocation;

  @NonNull
  public final ControlImgtxtvalueBinding fluentLanguage;

  /**
   * A nested binding for an included switch row, so the switch itself is reached through this
   * object.
   */
  @NonNull
  public final ControlImgtxtswitchBinding hideLowTrustScore;

  @NonNull
  public final ControlImgtxtvalueBinding iCanHelp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ControlImgtxtvalueBinding interests;

  @NonNull
  public final ControlImgtxtvalueBinding learningLanguage;

  @NonNull
  public final LinearLayout menuButtons;

  @NonNull
  public final ControlImgtxtvalueBinding nationality;

  @NonNull
  public final LinearLayout pnlFiltersAdvanced;

  @NonNull
  public final LinearLayout pnlFiltersCommon;

  @NonNull
  public final LinearLayout pnlGender;

  /**
   * The same object as rootView: bind casts the root view once and passes it both as rootView and
   * as root.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The custom search field type; if the view with this id in the layout is of another class, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ControlSearchCompleteTextView txtSearch;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private ControllerFindpalsettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlImgtxtclickableBinding ageGroup, @NonNull Button btnAll,
      @NonNull Button btnFemale, @NonNull Button btnMale, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull ControlExpandcollapseBinding btnShowAdvancedFilters,
      @NonNull ControlExpandcollapseBinding btnShowCommonFilters,
      @NonNull ControlImgtxtvalueBinding currentLocation,
      @NonNull ControlImgtxtvalueBinding fluentLanguage,
      @NonNull ControlImgtxtswitchBinding hideLowTrustScore,
      @NonNull ControlImgtxtvalueBinding iCanHelp, @NonNull ImageView img,
      @NonNull ImageView imgCancel, @NonNull ControlImgtxtvalueBinding interests,
      @NonNull ControlImgtxtvalueBinding learningLanguage, @NonNull LinearLayout menuButtons,
      @NonNull ControlImgtxtvalueBinding nationality,
      @NonNull LinearLayout pnlFiltersAdvanced, @NonNull LinearLayout pnlFiltersCommon,
      @NonNull LinearLayout pnlGender, @NonNull RelativeLayout root, @NonNull ScrollView scrollView,
      @NonNull ControlSearchCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.ageGroup = ageGroup;
    this.btnAll = btnAll;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.btnShowAdvancedFilters = btnShowAdvancedFilters;
    this.btnShowCommonFilters = btnShowCommonFilters;
    this.currentLocation = currentLocation;
    this.fluentLanguage = fluentLanguage;
    this.hideLowTrustScore = hideLowTrustScore;
    this.iCanHelp = iCanHelp;
    this.img = img;
    this.imgCancel = imgCancel;
    this.interests = interests;
    this.learningLanguage = learningLanguage;
    this.menuButtons = menuButtons;
    this.nationality = nationality;
    this.pnlFiltersAdvanced = pnlFiltersAdvanced;
    this.pnlFiltersCommon = pnlFiltersCommon;
    this.pnlGender = pnlGender;
    this.root = root;
    this.scrollView = scrollView;
    this.txtSearch = txtSearch;
  }

  /**
   * Returns the top RelativeLayout; when inflate was called without attaching, this is the view to
   * add to a parent or set as content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams from the root's layout attributes, so
   * the root gets none until it is added somewhere.
   */
  @NonNull
  public static ControllerFindpalsettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerFindpalsettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false even when attaching is wanted. The parent is used only for layout
    // params, and inflate then returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.controller_findpalsettings, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches this layout. It throws NullPointerException naming the
   * first missing id, and ClassCastException if rootView is not a RelativeLayout or a child has an
   * unexpected class.
   */
  @NonNull
  public static ControllerFindpalsettingsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, for the error below.
    int id;
    missingId: {
      id = R.id.ageGroup;
      View ageGroup = ViewBindings.findChildViewById(rootView, id);
      if (ageGroup == null) {
        break missingId;
      }
      // Only the wrapping binding is kept, not the plain View that was found.
      ControlImgtxtclickableBinding binding_ageGroup = ControlImgtxtclickableBinding.bind(ageGroup);

      id = R.id.btnAll;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnFemale;
      Button btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }

      id = R.id.btnMale;
      Button btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnShowAdvancedFilters;
      View btnShowAdvancedFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAdvancedFilters == null) {
        break missingId;
      }
      ControlExpandcollapseBinding binding_btnShowAdvancedFilters = ControlExpandcollapseBinding.bind(btnShowAdvancedFilters);

      id = R.id.btnShowCommonFilters;
      View btnShowCommonFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnShowCommonFilters == null) {
        break missingId;
      }
      ControlExpandcollapseBinding binding_btnShowCommonFilters = ControlExpandcollapseBinding.bind(btnShowCommonFilters);

      id = R.id.currentLocation;
      View currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_currentLocation = ControlImgtxtvalueBinding.bind(currentLocation);

      id = R.id.fluentLanguage;
      View fluentLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fluentLanguage == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_fluentLanguage = ControlImgtxtvalueBinding.bind(fluentLanguage);

      id = R.id.hideLowTrustScore;
      View hideLowTrustScore = ViewBindings.findChildViewById(rootView, id);
      if (hideLowTrustScore == null) {
        break missingId;
      }
      ControlImgtxtswitchBinding binding_hideLowTrustScore = ControlImgtxtswitchBinding.bind(hideLowTrustScore);

      id = R.id.iCanHelp;
      View iCanHelp = ViewBindings.findChildViewById(rootView, id);
      if (iCanHelp == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_iCanHelp = ControlImgtxtvalueBinding.bind(iCanHelp);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.interests;
      View interests = ViewBindings.findChildViewById(rootView, id);
      if (interests == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_interests = ControlImgtxtvalueBinding.bind(interests);

      id = R.id.learningLanguage;
      View learningLanguage = ViewBindings.findChildViewById(rootView, id);
      if (learningLanguage == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_learningLanguage = ControlImgtxtvalueBinding.bind(learningLanguage);

      id = R.id.menuButtons;
      LinearLayout menuButtons = ViewBindings.findChildViewById(rootView, id);
      if (menuButtons == null) {
        break missingId;
      }

      id = R.id.nationality;
      View nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }
      ControlImgtxtvalueBinding binding_nationality = ControlImgtxtvalueBinding.bind(nationality);

      id = R.id.pnlFiltersAdvanced;
      LinearLayout pnlFiltersAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersAdvanced == null) {
        break missingId;
      }

      id = R.id.pnlFiltersCommon;
      LinearLayout pnlFiltersCommon = ViewBindings.findChildViewById(rootView, id);
      if (pnlFiltersCommon == null) {
        break missingId;
      }

      id = R.id.pnlGender;
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      // A cast with no lookup, so it never sets id or breaks to the error; a root of the wrong
      // type fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      ControlSearchCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again and stored as the private
      // root, alongside the same object in root.
      return new ControllerFindpalsettingsBinding((RelativeLayout) rootView, binding_ageGroup,
          btnAll, btnFemale, btnMale, btnOk, btnReset, binding_btnShowAdvancedFilters,
          binding_btnShowCommonFilters, binding_currentLocation, binding_fluentLanguage,
          binding_hideLowTrustScore, binding_iCanHelp, img, imgCancel, binding_interests,
          binding_learningLanguage, menuButtons, binding_nationality, pnlFiltersAdvanced,
          pnlFiltersCommon, pnlGender, root, scrollView, txtSearch);
    }
    // id still holds the value set just before the break. For example, if btnFemale is null, id is
    // R.id.btnFemale, and getResourceName gives a name of the form package:id/btnFemale.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a dedicated type, so callers that want
    // to handle a missing view must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
