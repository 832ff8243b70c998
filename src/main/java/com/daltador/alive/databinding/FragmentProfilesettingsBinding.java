/*
 * Gives typed access to the views of the profile settings layout so callers avoid repeated ID
 * lookups. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * finds each required child by ID, wraps every included sub-layout in that sub-layout's own
 * binding, and only then calls the private constructor. Lookups run in a fixed order and stop at
 * the first absent ID, which is reported in a NullPointerException. The root passed to bind must
 * be a LinearLayout, because bind casts it to store it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from; binding a fresh tree takes another bind call.
 */
public final class FragmentProfilesettingsBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; every other field refers to a view or sub-binding
   * found beneath it.
   */
  private final LinearLayout rootView;

  /**
   * Plain widgets are looked up directly under the root, and bind casts each lookup result to the
   * declared type before storing it.
   */
  public final ImageView btnBack;

  public final ControlTextView btnEdit;

  public final ImageView imgConfirmState;

  public final LinearLayout pnlHeader;

  public final NestedScrollView settingsScrollView;

  /**
   * Fields of a sub-layout binding type wrap included layouts; each is a separate instance created
   * by that type's bind on the child found under this root, even where several fields share a
   * type.
   */
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  public final LayoutSettingsKeyValueBinding viewCity;

  public final LayoutSettingsKeyValueBinding viewCompany;

  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  /**
   * The four header fields share LayoutHeaderBinding, and only the IDs used in bind decide which
   * child view each one wraps, so swapping two IDs there swaps the headers.
   */
  public final LayoutHeaderBinding viewHeaderICanHelp;

  public final LayoutHeaderBinding viewHeaderLanguages;

  public final LayoutHeaderBinding viewHeaderOtherInformation;

  public final LayoutHeaderBinding viewHeaderPlaces;

  public final LayoutSettingsKeyValueBinding viewHoroscope;

  public final LayoutProfileHelpsBinding viewICanHelp;

  public final LayoutSettingsRightlistvaluesBinding viewISpeak;

  public final LayoutSettingsRightlistvaluesBinding viewImLearning;

  public final LayoutSettingsLinesvaluesBinding viewInterests;

  public final LayoutSettingsKeyValueBinding viewInterestsAdvanced;

  public final LayoutSettingsKeyValueBinding viewMemberId;

  public final LayoutSettingsKeyValueBinding viewMemberSince;

  public final LayoutSettingsMomentsBinding viewMoments;

  public final LayoutSettingsKeyValueBinding viewNationality;

  public final LayoutSettingsKeyValueBinding viewOccupation;

  public final LayoutSettingsProfilePhotoBinding viewProfilePhoto;

  public final LayoutSettingsKeyValueBinding viewSchool;

  public final LayoutSettingsKeyValueBinding viewState;

  public final LayoutSettingsKeyPrevalueValueBinding viewUsername;

  public final LayoutSettingsKeyValueBinding viewVerified;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has returned
   * a non-null view; it copies its arguments into fields without further checks.
   */
  private FragmentProfilesettingsBinding(LinearLayout rootView, ImageView btnBack,
      ControlTextView btnEdit, ImageView imgConfirmState,
      LinearLayout pnlHeader, NestedScrollView settingsScrollView,
      LayoutSettingsKeyValueBinding viewAboutYou,
      LayoutSettingsKeyValueBinding viewCity,
      LayoutSettingsKeyValueBinding viewCompany,
      LayoutSettingsBottomlistvaluesBinding viewConnections,
      LayoutSettingsKeyValueBinding viewCurrentLocation,
      LayoutHeaderBinding viewHeaderICanHelp,
      LayoutHeaderBinding viewHeaderLanguages,
      LayoutHeaderBinding viewHeaderOtherInformation,
      LayoutHeaderBinding viewHeaderPlaces,
      LayoutSettingsKeyValueBinding viewHoroscope,
      LayoutProfileHelpsBinding viewICanHelp,
      LayoutSettingsRightlistvaluesBinding viewISpeak,
      LayoutSettingsRightlistvaluesBinding viewImLearning,
      LayoutSettingsLinesvaluesBinding viewInterests,
      LayoutSettingsKeyValueBinding viewInterestsAdvanced,
      LayoutSettingsKeyValueBinding viewMemberId,
      LayoutSettingsKeyValueBinding viewMemberSince,
      LayoutSettingsMomentsBinding viewMoments,
      LayoutSettingsKeyValueBinding viewNationality,
      LayoutSettingsKeyValueBinding viewOccupation,
      LayoutSettingsProfilePhotoBinding viewProfilePhoto,
      LayoutSettingsKeyValueBinding viewSchool,
      LayoutSettingsKeyValueBinding viewState,
      LayoutSettingsKeyPrevalueValueBinding viewUsername,
      LayoutSettingsKeyValueBinding viewVerified) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.imgConfirmState = imgConfirmState;
    this.pnlHeader = pnlHeader;
    this.settingsScrollView = settingsScrollView;
    this.viewAboutYou = viewAboutYou;
    this.viewCity = viewCity;
    this.viewCompany = viewCompany;
    this.viewConnections = viewConnections;
    this.viewCurrentLocation = viewCurrentLocation;
    this.viewHeaderICanHelp = viewHeaderICanHelp;
    this.viewHeaderLanguages = viewHeaderLanguages;
    this.viewHeaderOtherInformation = viewHeaderOtherInformation;
    this.viewHeaderPlaces = viewHeaderPlaces;
    this.viewHoroscope = viewHoroscope;
    this.viewICanHelp = viewICanHelp;
    this.viewISpeak = viewISpeak;
    this.viewImLearning = viewImLearning;
    this.viewInterests = viewInterests;
    this.viewInterestsAdvanced = viewInterestsAdvanced;
    this.viewMemberId = viewMemberId;
    this.viewMemberSince = viewMemberSince;
    this.viewMoments = viewMoments;
    this.viewNationality = viewNationality;
    this.viewOccupation = viewOccupation;
    this.viewProfilePhoto = viewProfilePhoto;
    this.viewSchool = viewSchool;
    this.viewState = viewState;
    this.viewUsername = viewUsername;
    this.viewVerified = viewVerified;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, matching the cast done in bind.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML layout parameters of the root are not applied, so a container that
   * later adds the root supplies default parameters instead.
   */
  public static FragmentProfilesettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is then called
   * directly on it.
   */
  public static FragmentProfilesettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the inflated root rather than
    // parent, which bind needs; parent still supplies the layout parameters of the root.
    View root = inflater.inflate(R.layout.fragment_profilesettings, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the root is already inside parent when the child lookups
      // run.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these IDs; ViewBindings.findChildViewById searches the
   * descendants of the root, not the root itself.
   */
  public static FragmentProfilesettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID, which is then reported in the exception.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if btnBack and viewCity are both absent, only
      // btnBack appears in the message.
      id = R.id.btnBack;
      // A view with this ID but another type fails this cast with ClassCastException instead of
      // the missing-view exception.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ControlTextView btnEdit = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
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
      // Included layouts are fetched as plain View and wrapped at once, so the sub-binding's own
      // bind runs before any later ID here is checked.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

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
      // The view found for viewConnections must have the children that
      // LayoutSettingsBottomlistvaluesBinding looks for; that binding's bind, not this method,
      // checks them.
      LayoutSettingsBottomlistvaluesBinding binding_viewConnections = LayoutSettingsBottomlistvaluesBinding.bind(viewConnections);

      id = R.id.viewCurrentLocation;
      View viewCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentLocation == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewCurrentLocation = LayoutSettingsKeyValueBinding.bind(viewCurrentLocation);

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

      id = R.id.viewHoroscope;
      View viewHoroscope = ViewBindings.findChildViewById(rootView, id);
      if (viewHoroscope == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewHoroscope = LayoutSettingsKeyValueBinding.bind(viewHoroscope);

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

      id = R.id.viewMemberId;
      View viewMemberId = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberId == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewMemberId = LayoutSettingsKeyValueBinding.bind(viewMemberId);

      id = R.id.viewMemberSince;
      View viewMemberSince = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberSince == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewMemberSince = LayoutSettingsKeyValueBinding.bind(viewMemberSince);

      id = R.id.viewMoments;
      View viewMoments = ViewBindings.findChildViewById(rootView, id);
      if (viewMoments == null) {
        break missingId;
      }
      LayoutSettingsMomentsBinding binding_viewMoments = LayoutSettingsMomentsBinding.bind(viewMoments);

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
      // viewUsername is the only field of LayoutSettingsKeyPrevalueValueBinding, so its included
      // layout differs from the key/value rows bound above.
      LayoutSettingsKeyPrevalueValueBinding binding_viewUsername = LayoutSettingsKeyPrevalueValueBinding.bind(viewUsername);

      id = R.id.viewVerified;
      View viewVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewVerified == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewVerified = LayoutSettingsKeyValueBinding.bind(viewVerified);

      // The root is cast only after every lookup succeeds, so a root that is not a LinearLayout
      // passes all checks and then fails here with ClassCastException.
      return new FragmentProfilesettingsBinding((LinearLayout) rootView, btnBack, btnEdit,
          imgConfirmState, pnlHeader, settingsScrollView, binding_viewAboutYou, binding_viewCity,
          binding_viewCompany, binding_viewConnections, binding_viewCurrentLocation,
          binding_viewHeaderICanHelp, binding_viewHeaderLanguages,
          binding_viewHeaderOtherInformation, binding_viewHeaderPlaces, binding_viewHoroscope,
          binding_viewICanHelp, binding_viewISpeak, binding_viewImLearning, binding_viewInterests,
          binding_viewInterestsAdvanced, binding_viewMemberId, binding_viewMemberSince,
          binding_viewMoments, binding_viewNationality, binding_viewOccupation,
          binding_viewProfilePhoto, binding_viewSchool, binding_viewState, binding_viewUsername,
          binding_viewVerified);
    }
    // Reached only through a break, when id holds the ID whose lookup returned null;
    // getResourceName turns it into a name of the form package:id/entry, for example ending in
    // id/viewCity when viewCity is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching only other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
