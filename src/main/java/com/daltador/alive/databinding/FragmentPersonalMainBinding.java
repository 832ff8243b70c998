/*
 * Gives typed, final references to the views of the fragment_personal_main layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds each required child by ID and passes all of them to the
 * private constructor in one call. Since the constructor is private, bind is the only way an
 * instance is made, so every field is set and non-null once an object exists. A tree whose root is
 * not a ConstraintLayout, or that lacks any listed child, fails inside bind instead of yielding a
 * partial object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.RatioConstraintLayout;
import com.daltador.alive.ui.personal_center.view.SettingsItem;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPersonalMainBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It stays private and is exposed through getRoot, already narrowed to
   * the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant with the matching ID in the layout, as found by
   * bind. All are final, so a binding keeps pointing at the views of the tree it was created from.
   */
  @NonNull
  public final FrameLayout appbarPlaceHolder;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ConstraintLayout clFansClub;

  @NonNull
  public final ConstraintLayout clSell;

  @NonNull
  public final ControlTextView ctvEarnings;

  @NonNull
  public final FrameLayout flAvatarFrameView;

  @NonNull
  public final ImageView ivAboutRedDot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivFansClubIcon;

  @NonNull
  public final ImageView ivPersonIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LiveLevelLayout levelFortune;

  @NonNull
  public final RecyclerView recyclerViewEnter;

  @NonNull
  public final ConstraintLayout rlAvatar;

  @NonNull
  public final SettingsItem siFollowers;

  @NonNull
  public final SettingsItem siFollowing;

  @NonNull
  public final SettingsItem siMoments;

  @NonNull
  public final SubItemMenu simAbout;

  @NonNull
  public final SubItemMenu simCertification;

  @NonNull
  public final SubItemMenu simContactUs;

  @NonNull
  public final SubItemMenu simDisturb;

  @NonNull
  public final SubItemMenu simFeedback;

  @NonNull
  public final SubItemMenu simLanguage;

  @NonNull
  public final SubItemMenu simSetting;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCoins;

  @NonNull
  public final ControlTextView tvMyId;

  @NonNull
  public final SpecialNicknameView tvMyName;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final RatioConstraintLayout viewCoins;

  @NonNull
  public final LinearLayoutCompat viewCopy;

  @NonNull
  public final RatioConstraintLayout viewEarnings;

  /**
   * Declared as plain View, so bind accepts a view of any class at this ID.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument is null here. The
   * parameter order must match the argument order in bind exactly; several parameters share a
   * type, so a swap would still compile but wire the wrong views.
   */
  private FragmentPersonalMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appbarPlaceHolder, @NonNull AvatarFrameView avatarFrameView,
      @NonNull ConstraintLayout clFansClub, @NonNull ConstraintLayout clSell,
      @NonNull ControlTextView ctvEarnings, @NonNull FrameLayout flAvatarFrameView,
      @NonNull ImageView ivAboutRedDot, @NonNull ImageView ivArrow, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivFansClubIcon, @NonNull ImageView ivPersonIcon, @NonNull ImageView ivTag,
      @NonNull ImageView ivVip, @NonNull ImageView ivVipLevel,
      @NonNull LiveLevelLayout levelFortune, @NonNull RecyclerView recyclerViewEnter,
      @NonNull ConstraintLayout rlAvatar, @NonNull SettingsItem siFollowers,
      @NonNull SettingsItem siFollowing, @NonNull SettingsItem siMoments,
      @NonNull SubItemMenu simAbout, @NonNull SubItemMenu simCertification,
      @NonNull SubItemMenu simContactUs, @NonNull SubItemMenu simDisturb,
      @NonNull SubItemMenu simFeedback, @NonNull SubItemMenu simLanguage,
      @NonNull SubItemMenu simSetting, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCoins, @NonNull ControlTextView tvMyId,
      @NonNull SpecialNicknameView tvMyName, @NonNull SpecialIdLayout vSpecialID,
      @NonNull RatioConstraintLayout viewCoins, @NonNull LinearLayoutCompat viewCopy,
      @NonNull RatioConstraintLayout viewEarnings, @NonNull View viewEmpty,
      @NonNull LiveIcoLayout viewIco, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.appbarPlaceHolder = appbarPlaceHolder;
    this.avatarFrameView = avatarFrameView;
    this.clFansClub = clFansClub;
    this.clSell = clSell;
    this.ctvEarnings = ctvEarnings;
    this.flAvatarFrameView = flAvatarFrameView;
    this.ivAboutRedDot = ivAboutRedDot;
    this.ivArrow = ivArrow;
    this.ivCountry = ivCountry;
    this.ivFansClubIcon = ivFansClubIcon;
    this.ivPersonIcon = ivPersonIcon;
    this.ivTag = ivTag;
    this.ivVip = ivVip;
    this.ivVipLevel = ivVipLevel;
    this.levelFortune = levelFortune;
    this.recyclerViewEnter = recyclerViewEnter;
    this.rlAvatar = rlAvatar;
    this.siFollowers = siFollowers;
    this.siFollowing = siFollowing;
    this.siMoments = siMoments;
    this.simAbout = simAbout;
    this.simCertification = simCertification;
    this.simContactUs = simContactUs;
    this.simDisturb = simDisturb;
    this.simFeedback = simFeedback;
    this.simLanguage = simLanguage;
    this.simSetting = simSetting;
    this.tvCharms = tvCharms;
    this.tvCoins = tvCoins;
    this.tvMyId = tvMyId;
    this.tvMyName = tvMyName;
    this.vSpecialID = vSpecialID;
    this.viewCoins = viewCoins;
    this.viewCopy = viewCopy;
    this.viewEarnings = viewEarnings;
    this.viewEmpty = viewEmpty;
    this.viewIco = viewIco;
    this.viewMedalIco = viewMedalIco;
  }

  /**
   * Returns the layout's own top view, not the parent passed to inflate. It is the view to attach
   * or hand to the host.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static FragmentPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent without adding it. Attaching is done separately below, so that bind always
    // receives the layout's own root rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.fragment_personal_main, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the layout params produced during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so the exception can name it.
    int id;
    // The block can only be left through a break, because its final statement returns. Any code
    // after the block therefore runs only when a child was not found.
    missingId: {
      // The lookups run in a fixed order. For example, if both ivArrow and tvCoins were absent,
      // ivArrow's ID is the one reported, because its check comes first and the later lookups
      // never run.
      id = R.id.appbarPlaceHolder;
      // findChildViewById searches below rootView and returns null when nothing has this ID.
      // Assigning the result to a typed local means a view of another class at this ID fails with
      // ClassCastException rather than being reported as missing.
      FrameLayout appbarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (appbarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.clFansClub;
      ConstraintLayout clFansClub = ViewBindings.findChildViewById(rootView, id);
      if (clFansClub == null) {
        break missingId;
      }

      id = R.id.clSell;
      ConstraintLayout clSell = ViewBindings.findChildViewById(rootView, id);
      if (clSell == null) {
        break missingId;
      }

      id = R.id.ctv_earnings;
      ControlTextView ctvEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ctvEarnings == null) {
        break missingId;
      }

      id = R.id.fl_avatarFrameView;
      FrameLayout flAvatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivAboutRedDot;
      ImageView ivAboutRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutRedDot == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivFansClubIcon;
      ImageView ivFansClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFansClubIcon == null) {
        break missingId;
      }

      id = R.id.ivPersonIcon;
      ImageView ivPersonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonIcon == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.levelFortune;
      LiveLevelLayout levelFortune = ViewBindings.findChildViewById(rootView, id);
      if (levelFortune == null) {
        break missingId;
      }

      id = R.id.recycler_view_enter;
      // Only the RecyclerView itself is bound here. Its adapter and layout manager are not set by
      // this class.
      RecyclerView recyclerViewEnter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEnter == null) {
        break missingId;
      }

      id = R.id.rlAvatar;
      ConstraintLayout rlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatar == null) {
        break missingId;
      }

      id = R.id.siFollowers;
      SettingsItem siFollowers = ViewBindings.findChildViewById(rootView, id);
      if (siFollowers == null) {
        break missingId;
      }

      id = R.id.siFollowing;
      SettingsItem siFollowing = ViewBindings.findChildViewById(rootView, id);
      if (siFollowing == null) {
        break missingId;
      }

      id = R.id.siMoments;
      SettingsItem siMoments = ViewBindings.findChildViewById(rootView, id);
      if (siMoments == null) {
        break missingId;
      }

      id = R.id.simAbout;
      SubItemMenu simAbout = ViewBindings.findChildViewById(rootView, id);
      if (simAbout == null) {
        break missingId;
      }

      id = R.id.simCertification;
      SubItemMenu simCertification = ViewBindings.findChildViewById(rootView, id);
      if (simCertification == null) {
        break missingId;
      }

      id = R.id.simContactUs;
      SubItemMenu simContactUs = ViewBindings.findChildViewById(rootView, id);
      if (simContactUs == null) {
        break missingId;
      }

      id = R.id.simDisturb;
      SubItemMenu simDisturb = ViewBindings.findChildViewById(rootView, id);
      if (simDisturb == null) {
        break missingId;
      }

      id = R.id.simFeedback;
      SubItemMenu simFeedback = ViewBindings.findChildViewById(rootView, id);
      if (simFeedback == null) {
        break missingId;
      }

      id = R.id.simLanguage;
      SubItemMenu simLanguage = ViewBindings.findChildViewById(rootView, id);
      if (simLanguage == null) {
        break missingId;
      }

      id = R.id.simSetting;
      SubItemMenu simSetting = ViewBindings.findChildViewById(rootView, id);
      if (simSetting == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      ControlTextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvMyId;
      ControlTextView tvMyId = ViewBindings.findChildViewById(rootView, id);
      if (tvMyId == null) {
        break missingId;
      }

      id = R.id.tvMyName;
      SpecialNicknameView tvMyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.viewCoins;
      RatioConstraintLayout viewCoins = ViewBindings.findChildViewById(rootView, id);
      if (viewCoins == null) {
        break missingId;
      }

      id = R.id.viewCopy;
      LinearLayoutCompat viewCopy = ViewBindings.findChildViewById(rootView, id);
      if (viewCopy == null) {
        break missingId;
      }

      id = R.id.viewEarnings;
      RatioConstraintLayout viewEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewEarnings == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Because the local is a plain View, this check fails only when no view has the ID at all.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, after all the children were already found.
      return new FragmentPersonalMainBinding((ConstraintLayout) rootView, appbarPlaceHolder,
          avatarFrameView, clFansClub, clSell, ctvEarnings, flAvatarFrameView, ivAboutRedDot,
          ivArrow, ivCountry, ivFansClubIcon, ivPersonIcon, ivTag, ivVip, ivVipLevel, levelFortune,
          recyclerViewEnter, rlAvatar, siFollowers, siFollowing, siMoments, simAbout,
          simCertification, simContactUs, simDisturb, simFeedback, simLanguage, simSetting, tvCharms,
          tvCoins, tvMyId, tvMyName, vSpecialID, viewCoins, viewCopy, viewEarnings, viewEmpty,
          viewIco, viewMedalIco);
    }
    // getResourceName turns the numeric ID left in id by the last lookup into its full resource
    // name, so the message identifies which view is missing instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException. Callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
