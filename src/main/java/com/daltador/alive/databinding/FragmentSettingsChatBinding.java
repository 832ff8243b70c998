/*
 * Binds the fragment_settings_chat layout: a LinearLayout root holding a back ImageView, a header
 * LinearLayout and thirteen included rows. The rows are held as ten LayoutSettingsItemBinding, one
 * LayoutSettingsGenderBinding and two LayoutSettingsKeyValueBinding instances. inflate builds the
 * layout and calls bind, which walks the fifteen ids in a fixed order, checks that each exists,
 * and wraps each row in its binding class before moving on. The binding is constructed only after
 * every lookup passes; otherwise bind throws for the first missing id and discards the nested
 * bindings built so far.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentSettingsChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LayoutSettingsItemBinding viewAllNewChats;

  @NonNull
  public final LayoutSettingsItemBinding viewArchivedIgnored;

  @NonNull
  public final LayoutSettingsItemBinding viewFluentLanguageNotExist;

  /**
   * The only row bound through LayoutSettingsGenderBinding; its children are those that class
   * exposes.
   */
  @NonNull
  public final LayoutSettingsGenderBinding viewGender;

  @NonNull
  public final LayoutSettingsItemBinding viewGoodTS;

  @NonNull
  public final LayoutSettingsItemBinding viewInterests;

  /**
   * viewLowTS, viewNewUser, viewSafeRules and viewUsersFrom use the same ids and binding classes
   * as in FragmentSettingTrashBinding; each bind searches only under its own root, so the shared
   * ids do not clash.
   */
  @NonNull
  public final LayoutSettingsItemBinding viewLowTS;

  @NonNull
  public final LayoutSettingsItemBinding viewNewUser;

  @NonNull
  public final LayoutSettingsItemBinding viewNoLanguageMatch;

  @NonNull
  public final LayoutSettingsItemBinding viewSafeRules;

  @NonNull
  public final LayoutSettingsItemBinding viewUnverifiedUser;

  /**
   * One of two key-value rows, with viewUsersFrom; the other included rows are item or gender
   * rows.
   */
  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersAged;

  @NonNull
  public final LayoutSettingsKeyValueBinding viewUsersFrom;

  /**
   * Ten parameters share the type LayoutSettingsItemBinding, so swapping two of them, here or in
   * the call at the end of bind, still compiles but wires rows to the wrong fields.
   */
  private FragmentSettingsChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout pnlHeader, @NonNull LayoutSettingsItemBinding viewAllNewChats,
      @NonNull LayoutSettingsItemBinding viewArchivedIgnored,
      @NonNull LayoutSettingsItemBinding viewFluentLanguageNotExist,
      @NonNull LayoutSettingsGenderBinding viewGender,
      @NonNull LayoutSettingsItemBinding viewGoodTS,
      @NonNull LayoutSettingsItemBinding viewInterests,
      @NonNull LayoutSettingsItemBinding viewLowTS, @NonNull LayoutSettingsItemBinding viewNewUser,
      @NonNull LayoutSettingsItemBinding viewNoLanguageMatch,
      @NonNull LayoutSettingsItemBinding viewSafeRules,
      @NonNull LayoutSettingsItemBinding viewUnverifiedUser,
      @NonNull LayoutSettingsKeyValueBinding viewUsersAged,
      @NonNull LayoutSettingsKeyValueBinding viewUsersFrom) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewAllNewChats = viewAllNewChats;
    this.viewArchivedIgnored = viewArchivedIgnored;
    this.viewFluentLanguageNotExist = viewFluentLanguageNotExist;
    this.viewGender = viewGender;
    this.viewGoodTS = viewGoodTS;
    this.viewInterests = viewInterests;
    this.viewLowTS = viewLowTS;
    this.viewNewUser = viewNewUser;
    this.viewNoLanguageMatch = viewNoLanguageMatch;
    this.viewSafeRules = viewSafeRules;
    this.viewUnverifiedUser = viewUnverifiedUser;
    this.viewUsersAged = viewUsersAged;
    this.viewUsersFrom = viewUsersFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root; the back button, header and included rows are reached through
    // the fields instead.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root for bind rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewAllNewChats;
      // Each row is found as a plain View and wrapped only after the null check, so no nested bind
      // is handed null.
      View viewAllNewChats = ViewBindings.findChildViewById(rootView, id);
      if (viewAllNewChats == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewAllNewChats =
          LayoutSettingsItemBinding.bind(viewAllNewChats);

      // Lookups run in the same order as the constructor's parameters, so the first absent row in
      // this sequence is the one reported, even if later rows are missing too.
      id = R.id.viewArchivedIgnored;
      View viewArchivedIgnored = ViewBindings.findChildViewById(rootView, id);
      if (viewArchivedIgnored == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewArchivedIgnored =
          LayoutSettingsItemBinding.bind(viewArchivedIgnored);

      id = R.id.viewFluentLanguageNotExist;
      View viewFluentLanguageNotExist = ViewBindings.findChildViewById(rootView, id);
      if (viewFluentLanguageNotExist == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewFluentLanguageNotExist =
          LayoutSettingsItemBinding.bind(viewFluentLanguageNotExist);

      id = R.id.viewGender;
      View viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }
      // The gender row uses its own binding class; the type here must match the field and the
      // constructor parameter.
      LayoutSettingsGenderBinding binding_viewGender = LayoutSettingsGenderBinding.bind(viewGender);

      id = R.id.viewGoodTS;
      View viewGoodTS = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodTS == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGoodTS = LayoutSettingsItemBinding.bind(viewGoodTS);

      id = R.id.viewInterests;
      View viewInterests = ViewBindings.findChildViewById(rootView, id);
      if (viewInterests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewInterests = LayoutSettingsItemBinding.bind(viewInterests);

      id = R.id.viewLowTS;
      View viewLowTS = ViewBindings.findChildViewById(rootView, id);
      if (viewLowTS == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewLowTS = LayoutSettingsItemBinding.bind(viewLowTS);

      id = R.id.viewNewUser;
      View viewNewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewNewUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNewUser = LayoutSettingsItemBinding.bind(viewNewUser);

      id = R.id.viewNoLanguageMatch;
      View viewNoLanguageMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewNoLanguageMatch == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewNoLanguageMatch =
          LayoutSettingsItemBinding.bind(viewNoLanguageMatch);

      id = R.id.viewSafeRules;
      View viewSafeRules = ViewBindings.findChildViewById(rootView, id);
      if (viewSafeRules == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewSafeRules =
          LayoutSettingsItemBinding.bind(viewSafeRules);

      id = R.id.viewUnverifiedUser;
      View viewUnverifiedUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUnverifiedUser == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewUnverifiedUser =
          LayoutSettingsItemBinding.bind(viewUnverifiedUser);

      id = R.id.viewUsersAged;
      View viewUsersAged = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersAged == null) {
        break missingId;
      }
      // Key-value rows take LayoutSettingsKeyValueBinding; viewUsersAged and viewUsersFrom are the
      // only two.
      LayoutSettingsKeyValueBinding binding_viewUsersAged =
          LayoutSettingsKeyValueBinding.bind(viewUsersAged);

      id = R.id.viewUsersFrom;
      View viewUsersFrom = ViewBindings.findChildViewById(rootView, id);
      if (viewUsersFrom == null) {
        break missingId;
      }
      LayoutSettingsKeyValueBinding binding_viewUsersFrom =
          LayoutSettingsKeyValueBinding.bind(viewUsersFrom);

      // Reached only after all fifteen lookups succeed; the arguments follow the constructor's
      // order, and the cast requires a LinearLayout root.
      return new FragmentSettingsChatBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewAllNewChats, binding_viewArchivedIgnored, binding_viewFluentLanguageNotExist,
          binding_viewGender, binding_viewGoodTS, binding_viewInterests, binding_viewLowTS,
          binding_viewNewUser, binding_viewNoLanguageMatch, binding_viewSafeRules,
          binding_viewUnverifiedUser, binding_viewUsersAged, binding_viewUsersFrom);
    }
    // Example: with viewGender missing, btnBack, pnlHeader and the three item rows before it are
    // found and wrapped, then the break leaves id = R.id.viewGender. The message names that id,
    // and the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so bind never returns a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
