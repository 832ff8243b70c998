/*
 * Ties the profile-details layout to typed references in one pass, so callers never look views up
 * by id themselves. inflate creates the view tree from R.layout.fragment_profile_details,
 * optionally adds it to a parent, and always hands the root to bind. bind looks up each required
 * child in a fixed order, wraps each included sub-layout in its own binding class, and calls the
 * private constructor only once every lookup has succeeded. If a lookup fails, no object is
 * returned; a NullPointerException names the first missing id instead.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

/**
 * Every field is final and is set once by the private constructor, so an instance always holds the
 * exact views found by the bind call that created it.
 */
public final class FragmentProfileDetailsBinding implements ViewBinding {
  /**
   * This is the same object as pnlRoot, because bind passes the root view into both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final RelativeLayout pnlActions;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlRoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  /**
   * Included sub-layouts are held as binding objects rather than plain views, so their inner views
   * are reached through these fields (for example viewAboutYou's own members), not through a
   * lookup on the root.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewAboutYou;

  @NonNull
  public final LayoutProfileDetailsActionsBinding viewActions;

  /**
   * Many rows share LayoutSettingsKeyValueBinding, but each field is a separate instance bound to
   * a different included view, so changing one row leaves the others as they were.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewActiveIn;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCompany;

  @NonNull
  public final LayoutSettingsBottomlistvaluesBinding viewConnections;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewCurrentLocation;

  /**
   * The four header fields share LayoutHeaderBinding in the same way, and each one wraps its own
   * included view.
   */
  @NonNull
  public final LayoutHeaderBinding viewHeaderICanHelp;

  @NonNull
  public final LayoutHeaderBinding viewHeaderLanguages;

  @NonNull
  public final LayoutHeaderBinding viewHeaderOtherInformation;

  @NonNull
  public final LayoutHeaderBinding viewHeaderPlaces;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewHoroscope;

  @NonNull
  public final LayoutProfileHelpsBinding viewICanHelp;

  @NonNull
  public final LayoutSettingsRightlistvaluesBinding viewISpeak;

  @NonNull
  public final LayoutSettingsRightlistvaluesBinding viewImLearning;

  @NonNull
  public final LayoutSettingsLinesvaluesBinding viewInterests;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewInterestsAdvanced;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewLastActivity;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewLocalTime;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewMemberId;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewMemberSince;

  @NonNull
  public final LayoutSettingsMomentsBinding viewMoments;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewNationality;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewOccupation;

  @NonNull
  public final LayoutSettingsProfilePhotoBinding viewProfilePhoto;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewSchool;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewState;

  @NonNull
  public final LayoutSettingsKeyPrevalueValueBinding viewUsername;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewVerified;

  /**
   * The constructor is private and does no null checks of its own, so the non-null guarantee on
   * the fields depends on bind having checked every lookup first.
   */
  private FragmentProfileDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOpenMenu, @NonNull ImageView imgConfirmState,
      @NonNull RelativeLayout pnlActions, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlRoot, @NonNull ProgressBar progress, @NonNull ScrollView scroll,
      @NonNull LayoutSettingsKeyValueBinding viewAboutYou,
      @NonNull LayoutProfileDetailsActionsBinding viewActions,
      @NonNull LayoutSettingsKeyValueBinding viewActiveIn,
      @NonNull LayoutSettingsKeyValueBinding viewCity,
      @NonNull LayoutSettingsKeyValueBinding viewCompany,
      @NonNull LayoutSettingsBottomlistvaluesBinding viewConnections,
      @NonNull LayoutSettingsKeyValueBinding viewCurrentLocation,
      @NonNull LayoutHeaderBinding viewHeaderICanHelp,
      @NonNull LayoutHeaderBinding viewHeaderLanguages,
      @NonNull LayoutHeaderBinding viewHeaderOtherInformation,
      @NonNull LayoutHeaderBinding viewHeaderPlaces,
      @NonNull LayoutSettingsKeyValueBinding viewHoroscope,
      @NonNull LayoutProfileHelpsBinding viewICanHelp,
      @NonNull LayoutSettingsRightlistvaluesBinding viewISpeak,
      @NonNull LayoutSettingsRightlistvaluesBinding viewImLearning,
      @NonNull LayoutSettingsLinesvaluesBinding viewInterests,
      @NonNull LayoutSettingsKeyValueBinding viewInterestsAdvanced,
      @NonNull LayoutSettingsKeyValueBinding viewLastActivity,
      @NonNull LayoutSettingsKeyValueBinding viewLocalTime,
      @NonNull LayoutSettingsKeyValueBinding viewMemberId,
      @NonNull LayoutSettingsKeyValueBinding viewMemberSince,
      @NonNull LayoutSettingsMomentsBinding viewMoments,
      @NonNull LayoutSettingsKeyValueBinding viewNationality,
      @NonNull LayoutSettingsKeyValueBinding viewOccupation,
      @NonNull LayoutSettingsProfilePhotoBinding viewProfilePhoto,
      @NonNull LayoutSettingsKeyValueBinding viewSchool,
      @NonNull LayoutSettingsKeyValueBinding viewState,
      @NonNull LayoutSettingsKeyPrevalueValueBinding viewUsername,
      @NonNull LayoutSettingsKeyValueBinding viewVerified) {
    // Plain field copies; the order of these assignments has no effect.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenMenu = btnOpenMenu;
    this.imgConfirmState = imgConfirmState;
    this.pnlActions = pnlActions;
    this.pnlHeader = pnlHeader;
    this.pnlRoot = pnlRoot;
    this.progress = progress;
    this.scroll = scroll;
    this.viewAboutYou = viewAboutYou;
    this.viewActions = viewActions;
    this.viewActiveIn = viewActiveIn;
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
    this.viewLastActivity = viewLastActivity;
    this.viewLocalTime = viewLocalTime;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in so the root gets LayoutParams that suit it, but the inflater's
    // attach flag stays false so that attaching is a separate, explicit step.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation is complete; the binding is built from the same
      // root either way.
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a layout that lacks a required view fails
    // here too.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name below.
    int id;
    // A break out of this labeled block jumps straight past it to the throw, with id still holding
    // the id that failed. The success path returns from inside the block, so the throw is reached
    // only on failure.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById returns a generic type that is inferred from the variable it is assigned
      // to. A view with this id but an unrelated class fails with a ClassCastException at the
      // assignment rather than with the missing-view message.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.pnlActions;
      RelativeLayout pnlActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlActions == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // The root itself is used as pnlRoot, so there is no lookup and id is not updated here. A
      // root that is not a LinearLayout throws a ClassCastException at this cast, before the
      // progress lookup runs.
      LinearLayout pnlRoot = (LinearLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.viewAboutYou;
      // Each included layout is fetched as a plain View, and its concrete type is left to the
      // child binding class that wraps it on the next line.
      View viewAboutYou = ViewBindings.findChildViewById(rootView, id);
      if (viewAboutYou == null) {
        break missingId;
      }
      // Nothing in this method catches exceptions from a child bind call, so any exception it
      // throws passes straight out to the caller and skips the missing-id message below.
      LayoutSettingsKeyValueBinding binding_viewAboutYou = LayoutSettingsKeyValueBinding.bind(viewAboutYou);

      id = R.id.viewActions;
      View viewActions = ViewBindings.findChildViewById(rootView, id);
      if (viewActions == null) {
        break missingId;
      }
      LayoutProfileDetailsActionsBinding binding_viewActions = LayoutProfileDetailsActionsBinding.bind(viewActions);

      id = R.id.viewActiveIn;
      View viewActiveIn = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveIn == null) {
        break missingId;
      }
      // This is the same binding class as viewAboutYou, but the call creates a new, independent
      // wrapper for the viewActiveIn include.
      LayoutSettingsKeyValueBinding binding_viewActiveIn = LayoutSettingsKeyValueBinding.bind(viewActiveIn);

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
      // The four header includes are wrapped one after another by the same class, each bound to
      // the view found under its own id.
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

      id = R.id.viewLastActivity;
      View viewLastActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewLastActivity == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewLastActivity = LayoutSettingsKeyValueBinding.bind(viewLastActivity);

      id = R.id.viewLocalTime;
      View viewLocalTime = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalTime == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewLocalTime = LayoutSettingsKeyValueBinding.bind(viewLocalTime);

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
      // Only the username row uses LayoutSettingsKeyPrevalueValueBinding, so its included layout
      // must match that class and not the key-value one used by its neighbours.
      LayoutSettingsKeyPrevalueValueBinding binding_viewUsername = LayoutSettingsKeyPrevalueValueBinding.bind(viewUsername);

      id = R.id.viewVerified;
      View viewVerified = ViewBindings.findChildViewById(rootView, id);
      if (viewVerified == null) {
        break missingId;
      }
      // This is the last lookup. Reaching the line below means every required id was found and
      // wrapped.
      LayoutSettingsKeyValueBinding binding_viewVerified = LayoutSettingsKeyValueBinding.bind(viewVerified);

      // The arguments must stay in the constructor's parameter order. Many neighbouring parameters
      // share LayoutSettingsKeyValueBinding or LayoutHeaderBinding, so swapping two of them would
      // still compile and would quietly bind the wrong row to a field.
      return new FragmentProfileDetailsBinding((LinearLayout) rootView, btnBack, btnOpenMenu,
          imgConfirmState, pnlActions, pnlHeader, pnlRoot, progress, scroll, binding_viewAboutYou,
          binding_viewActions, binding_viewActiveIn, binding_viewCity, binding_viewCompany,
          binding_viewConnections, binding_viewCurrentLocation, binding_viewHeaderICanHelp,
          binding_viewHeaderLanguages, binding_viewHeaderOtherInformation,
          binding_viewHeaderPlaces, binding_viewHoroscope, binding_viewICanHelp, binding_viewISpeak,
          binding_viewImLearning, binding_viewInterests, binding_viewInterestsAdvanced,
          binding_viewLastActivity, binding_viewLocalTime, binding_viewMemberId,
          binding_viewMemberSince, binding_viewMoments, binding_viewNationality,
          binding_viewOccupation, binding_viewProfilePhoto, binding_viewSchool, binding_viewState,
          binding_viewUsername, binding_viewVerified);
    }
    // getResourceName turns the numeric id into its full name, such as
    // com.daltador.alive:id/viewCity, so the message names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if scroll is absent, the first six lookups succeed, id holds R.id.scroll, and
    // the message reads "Missing required view with ID: com.daltador.alive:id/scroll". No partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
