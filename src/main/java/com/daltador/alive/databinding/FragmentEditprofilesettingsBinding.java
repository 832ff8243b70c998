/*
 * Gives typed access to the edit-profile-settings screen: a back and a save control, a header
 * panel, a scroll view and 22 included sub-layouts, each wrapped in its own binding object.
 * inflate builds the view tree and passes its root to bind. bind looks up all 26 children in a
 * fixed order and binds each include through that include's binding class. Only after every lookup
 * succeeds does bind pass the results to the private constructor, so a binding is never returned
 * with a child left unset. If any required child is absent, bind throws an exception naming that
 * child's id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * A binding object comes only from inflate or bind, because the constructor is private; the fields
 * are final and assigned once, so the references stay fixed for the binding's lifetime.
 */
public final class FragmentEditprofilesettingsBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout before storing it, so binding a view tree
   * whose root is another type fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final ControlTextView btnBack;

  public final ControlTextView btnSave;

  public final LinearLayout pnlHeader;

  public final NestedScrollView settingsScrollView;

  /**
   * Eleven fields share LayoutSettingsKeyValueBinding: viewAboutYou, viewBirthDate, viewCity,
   * viewCompany, viewCurrentLocation, viewInterestsAdvanced, viewNationality, viewOccupation,
   * viewSchool, viewState and viewUsername. Each wraps a different child view, so changing one
   * does not affect the others.
   */
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  public final LayoutSettingsKeyValueBinding viewBirthDate;

  public final LayoutSettingsKeyValueBinding viewCity;

  public final LayoutSettingsKeyValueBinding viewCompany;

  /**
   * viewConnections is the only field using the bottom-list-values binding, while viewISpeak and
   * viewImLearning share the right-list-values binding.
   */
  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  public final LayoutSettingsGenderBinding viewGender;

  /**
   * Four fields share LayoutHeaderBinding: viewHeaderICanHelp, viewHeaderLanguages,
   * viewHeaderOtherInformation and viewHeaderPlaces, each bound to its own header child.
   */
  public final LayoutHeaderBinding viewHeaderICanHelp;

  public final LayoutHeaderBinding viewHeaderLanguages;

  public final LayoutHeaderBinding viewHeaderOtherInformation;

  public final LayoutHeaderBinding viewHeaderPlaces;

  public final LayoutProfileHelpsBinding viewICanHelp;

  public final LayoutSettingsRightlistvaluesBinding viewISpeak;

  public final LayoutSettingsRightlistvaluesBinding viewImLearning;

  public final LayoutSettingsLinesvaluesBinding viewInterests;

  public final LayoutSettingsKeyValueBinding viewInterestsAdvanced;

  public final LayoutSettingsKeyValueBinding viewNationality;

  public final LayoutSettingsKeyValueBinding viewOccupation;

  public final LayoutSettingsProfilePhotoBinding viewProfilePhoto;

  public final LayoutSettingsKeyValueBinding viewSchool;

  public final LayoutSettingsKeyValueBinding viewState;

  public final LayoutSettingsKeyValueBinding viewUsername;

  /**
   * The constructor only stores references and checks nothing, because bind has already confirmed
   * each argument is non-null. Several parameters share a type, so arguments passed in the wrong
   * order would still compile but would point fields at the wrong rows.
   */
  private FragmentEditprofilesettingsBinding(LinearLayout rootView,
      ControlTextView btnBack, ControlTextView btnSave,
      LinearLayout pnlHeader, NestedScrollView settingsScrollView,
      LayoutSettingsKeyValueBinding viewAboutYou,
      LayoutSettingsKeyValueBinding viewBirthDate,
      LayoutSettingsKeyValueBinding viewCity,
      LayoutSettingsKeyValueBinding viewCompany,
      LayoutSettingsBottomlistvaluesBinding viewConnections,
      LayoutSettingsKeyValueBinding viewCurrentLocation,
      LayoutSettingsGenderBinding viewGender,
      LayoutHeaderBinding viewHeaderICanHelp,
      LayoutHeaderBinding viewHeaderLanguages,
      LayoutHeaderBinding viewHeaderOtherInformation,
      LayoutHeaderBinding viewHeaderPlaces, LayoutProfileHelpsBinding viewICanHelp,
      LayoutSettingsRightlistvaluesBinding viewISpeak,
      LayoutSettingsRightlistvaluesBinding viewImLearning,
      LayoutSettingsLinesvaluesBinding viewInterests,
      LayoutSettingsKeyValueBinding viewInterestsAdvanced,
      LayoutSettingsKeyValueBinding viewNationality,
      LayoutSettingsKeyValueBinding viewOccupation,
      LayoutSettingsProfilePhotoBinding viewProfilePhoto,
      LayoutSettingsKeyValueBinding viewSchool,
      LayoutSettingsKeyValueBinding viewState,
      LayoutSettingsKeyValueBinding viewUsername) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.pnlHeader = pnlHeader;
    this.settingsScrollView = settingsScrollView;
    this.viewAboutYou = viewAboutYou;
    this.viewBirthDate = viewBirthDate;
    this.viewCity = viewCity;
    this.viewCompany = viewCompany;
    this.viewConnections = viewConnections;
    this.viewCurrentLocation = viewCurrentLocation;
    this.viewGender = viewGender;
    this.viewHeaderICanHelp = viewHeaderICanHelp;
    this.viewHeaderLanguages = viewHeaderLanguages;
    this.viewHeaderOtherInformation = viewHeaderOtherInformation;
    this.viewHeaderPlaces = viewHeaderPlaces;
    this.viewICanHelp = viewICanHelp;
    this.viewISpeak = viewISpeak;
    this.viewImLearning = viewImLearning;
    this.viewInterests = viewInterests;
    this.viewInterestsAdvanced = viewInterestsAdvanced;
    this.viewNationality = viewNationality;
    this.viewOccupation = viewOccupation;
    this.viewProfilePhoto = viewProfilePhoto;
    this.viewSchool = viewSchool;
    this.viewState = viewState;
    this.viewUsername = viewUsername;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater gives the root no layout params from a container;
   * callers that need a parent's params must use the three-argument form.
   */
  public static FragmentEditprofilesettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, since parent.addView is then called on
   * it directly.
   */
  public static FragmentEditprofilesettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout root itself and not
    // the parent, which is what bind needs. A non-null parent still lets the inflater create
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_editprofilesettings, parent, false);
    // The root is added to the parent before bind runs, so if a child lookup then throws, the root
    // has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id of the lookup just attempted, which is how the code after the block
   * knows which view was missing. Example: if btnBack and btnSave are found but pnlHeader is not,
   * the block is left with id equal to R.id.pnlHeader and the message names that view.
   */
  public static FragmentEditprofilesettingsBinding bind(View rootView) {
    // On the first missing child view, jumps out with its id to report it.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the views below rootView. The cast assumes the view found has
      // the declared type and throws ClassCastException if it does not.
      ControlTextView btnBack = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ControlTextView btnSave = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.settingsScrollView;
      NestedScrollView settingsScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (settingsScrollView == null) {
        break missingId;
      }

      id = R.id.viewAboutYou;
      // An include is first found as a plain View and null-checked under this layout's id, so a
      // missing include is reported here. A view missing inside the include is reported by that
      // include's own bind call.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      // The nested bind runs at once, so a failure inside this include stops the whole bind before
      // any later id is looked up.
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

      id = R.id.viewBirthDate;
      View viewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBirthDate == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewBirthDate = LayoutSettingsKeyValueBinding.bind(viewBirthDate);

      id = R.id.viewCity;
      View viewCity = ViewBindings.findChildViewById(rootView, id);
      if (viewCity == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCity = LayoutSettingsKeyValueBinding.bind(viewCity);

      id = R.id.viewCompany;
      View viewCompany = ViewBindings.findChildViewById(rootView, id);
      if (viewCompany == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCompany = LayoutSettingsKeyValueBinding.bind(viewCompany);

      id = R.id.viewConnections;
      View viewConnections = ViewBindings.findChildViewById(rootView, id);
      if (viewConnections == null) {
        break missingId;
      }
      // Each include must be bound with the binding class for its own layout; a different class
      // would look up ids the include does not contain.
      LayoutSettingsBottomlistvaluesBinding binding_viewConnections = LayoutSettingsBottomlistvaluesBinding.bind(viewConnections);

      id = R.id.viewCurrentLocation;
      View viewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLocation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCurrentLocation = LayoutSettingsKeyValueBinding.bind(viewCurrentLocation);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      // viewGender, viewICanHelp, viewInterests and viewProfilePhoto each use a binding class that
      // no other field here uses.
      LayoutSettingsGenderBinding binding_viewGender = LayoutSettingsGenderBinding.bind(viewGender);

      id = R.id.viewHeaderICanHelp;
      View viewHeaderICanHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderICanHelp == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderICanHelp = LayoutHeaderBinding.bind(viewHeaderICanHelp);

      id = R.id.viewHeaderLanguages;
      View viewHeaderLanguages = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderLanguages == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderLanguages = LayoutHeaderBinding.bind(viewHeaderLanguages);

      id = R.id.viewHeaderOtherInformation;
      View viewHeaderOtherInformation = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderOtherInformation == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderOtherInformation = LayoutHeaderBinding.bind(viewHeaderOtherInformation);

      id = R.id.viewHeaderPlaces;
      View viewHeaderPlaces = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderPlaces == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderPlaces = LayoutHeaderBinding.bind(viewHeaderPlaces);

      id = R.id.viewICanHelp;
      View viewICanHelp = ViewBindings.findChildViewById(rootView, id);
      if (viewICanHelp == null) {
        break missingId;
      }
      LayoutProfileHelpsBinding binding_viewICanHelp = LayoutProfileHelpsBinding.bind(viewICanHelp);

      id = R.id.viewISpeak;
      View viewISpeak = ViewBindings.findChildViewById(rootView, id);
      if (viewISpeak == null) {
        break missingId;
      }
      LayoutSettingsRightlistvaluesBinding binding_viewISpeak = LayoutSettingsRightlistvaluesBinding.bind(viewISpeak);

      id = R.id.viewImLearning;
      View viewImLearning = ViewBindings.findChildViewById(rootView, id);
      if (viewImLearning == null) {
        break missingId;
      }
      LayoutSettingsRightlistvaluesBinding binding_viewImLearning = LayoutSettingsRightlistvaluesBinding.bind(viewImLearning);

      id = R.id.viewInterests;
      View viewInterests = ViewBindings.findChildViewById(rootView, id);
      if (viewInterests == null) {
        break missingId;
      }
      LayoutSettingsLinesvaluesBinding binding_viewInterests = LayoutSettingsLinesvaluesBinding.bind(viewInterests);

      id = R.id.viewInterestsAdvanced;
      View viewInterestsAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (viewInterestsAdvanced == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewInterestsAdvanced = LayoutSettingsKeyValueBinding.bind(viewInterestsAdvanced);

      id = R.id.viewNationality;
      View viewNationality = ViewBindings.findChildViewById(rootView, id);
      if (viewNationality == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewNationality = LayoutSettingsKeyValueBinding.bind(viewNationality);

      id = R.id.viewOccupation;
      View viewOccupation = ViewBindings.findChildViewById(rootView, id);
      if (viewOccupation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewOccupation = LayoutSettingsKeyValueBinding.bind(viewOccupation);

      id = R.id.viewProfilePhoto;
      View viewProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (viewProfilePhoto == null) {
        break missingId;
      }
      LayoutSettingsProfilePhotoBinding binding_viewProfilePhoto = LayoutSettingsProfilePhotoBinding.bind(viewProfilePhoto);

      id = R.id.viewSchool;
      View viewSchool = ViewBindings.findChildViewById(rootView, id);
      if (viewSchool == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewSchool = LayoutSettingsKeyValueBinding.bind(viewSchool);

      id = R.id.viewState;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewState = LayoutSettingsKeyValueBinding.bind(viewState);

      id = R.id.viewUsername;
      View viewUsername = ViewBindings.findChildViewById(rootView, id);
      if (viewUsername == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsername = LayoutSettingsKeyValueBinding.bind(viewUsername);

      // Reached only when all 26 lookups have found a view. The root cast to LinearLayout happens
      // here, after every child lookup, so a root of another type fails only once all children
      // have been found.
      return new FragmentEditprofilesettingsBinding((LinearLayout) rootView, btnBack, btnSave,
          pnlHeader, settingsScrollView, binding_viewAboutYou, binding_viewBirthDate, binding_viewCity,
          binding_viewCompany, binding_viewConnections, binding_viewCurrentLocation, binding_viewGender,
          binding_viewHeaderICanHelp, binding_viewHeaderLanguages, binding_viewHeaderOtherInformation,
          binding_viewHeaderPlaces, binding_viewICanHelp, binding_viewISpeak, binding_viewImLearning,
          binding_viewInterests, binding_viewInterestsAdvanced, binding_viewNationality,
          binding_viewOccupation, binding_viewProfilePhoto, binding_viewSchool, binding_viewState,
          binding_viewUsername);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller either gets a complete binding or none at
    // all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
