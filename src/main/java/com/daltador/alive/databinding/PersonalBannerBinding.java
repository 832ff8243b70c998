/*
 * Wraps the personal_banner layout in an object that holds a typed reference to each of its forty
 * required child views, plus the ConstraintLayout root. Both inflate overloads feed the inflated
 * root into bind, and bind can also be called on a view inflated elsewhere. bind looks up every id
 * under the root in a fixed order and builds the binding only when all are found; the first
 * missing id ends the search with a NullPointerException naming it. No state is shared beyond the
 * final fields, which are set once and never reassigned.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialIdLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances exist only through bind, so each field refers to a view that was present under the
 * root when bind ran.
 */
public final class PersonalBannerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is the view the lookups searched
   * beneath, not one of the children found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from the child whose id has
   * the same name; the annotation holds because bind stops before construction whenever a lookup
   * returns null.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivCloseVideo;

  @NonNull
  public final RoundedImageView ivClubImage;

  @NonNull
  public final ImageView ivLiveLabel;

  @NonNull
  public final ImageView ivLiveOpen;

  @NonNull
  public final ImageView ivPartyOpen;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTrustIcon;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llIdName;

  /**
   * An SVGAImageView from the SVGA player library, stored like the ImageView fields; nothing in
   * this class loads content into it.
   */
  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvClubName;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvFollowNum;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvLiveEnter;

  @NonNull
  public final ControlTextView tvLiveState;

  @NonNull
  public final ControlTextView tvLocation;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvPartyEnter;

  @NonNull
  public final ControlTextView tvPartyState;

  @NonNull
  public final SpecialIdLayout vSpecialID;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * An ExoPlayer PlayerView; this class only stores it and attaches no player to it.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout viewDot;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final ImageView viewHeaderBottom;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LinearLayout viewLiveState;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  @NonNull
  public final LinearLayout viewPartyState;

  /**
   * A nested ConstraintLayout found by id, a different object from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout viewProfileBottom;

  /**
   * Declared as plain View, so callers reach only View methods on it without a cast of their own.
   */
  @NonNull
  public final View viewStateLine;

  @NonNull
  public final LinearLayout viewUserFans;

  @NonNull
  public final LinearLayout viewUserProfile;

  @NonNull
  public final ImageView webpWing;

  /**
   * Private, so bind is the only way to build one; arguments are positional and several share a
   * type, so a swapped ImageView or ControlTextView argument would compile and silently bind the
   * wrong view.
   */
  private PersonalBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivCloseVideo,
      @NonNull RoundedImageView ivClubImage, @NonNull ImageView ivLiveLabel,
      @NonNull ImageView ivLiveOpen, @NonNull ImageView ivPartyOpen, @NonNull ImageView ivTag,
      @NonNull ImageView ivTrustIcon, @NonNull ImageView ivVipLevel, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llClub, @NonNull LinearLayout llIdName, @NonNull SVGAImageView svgaWing,
      @NonNull ControlTextView tvClubName, @NonNull ControlTextView tvFans,
      @NonNull ControlTextView tvFollowNum, @NonNull ControlTextView tvId,
      @NonNull ControlTextView tvLiveEnter, @NonNull ControlTextView tvLiveState,
      @NonNull ControlTextView tvLocation, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvOnline, @NonNull ControlTextView tvPartyEnter,
      @NonNull ControlTextView tvPartyState, @NonNull SpecialIdLayout vSpecialID,
      @NonNull FrameLayout videoContainer, @NonNull PlayerView videoView,
      @NonNull LinearLayout viewDot, @NonNull GenderView viewGender,
      @NonNull ImageView viewHeaderBottom, @NonNull LiveIcoLayout viewIco,
      @NonNull LiveLevelLayout viewLevel, @NonNull LinearLayout viewLiveState,
      @NonNull MedalIcoLayout viewMedalIco, @NonNull LinearLayout viewPartyState,
      @NonNull ConstraintLayout viewProfileBottom, @NonNull View viewStateLine,
      @NonNull LinearLayout viewUserFans, @NonNull LinearLayout viewUserProfile,
      @NonNull ImageView webpWing) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivCloseVideo = ivCloseVideo;
    this.ivClubImage = ivClubImage;
    this.ivLiveLabel = ivLiveLabel;
    this.ivLiveOpen = ivLiveOpen;
    this.ivPartyOpen = ivPartyOpen;
    this.ivTag = ivTag;
    this.ivTrustIcon = ivTrustIcon;
    this.ivVipLevel = ivVipLevel;
    this.llBanner = llBanner;
    this.llClub = llClub;
    this.llIdName = llIdName;
    this.svgaWing = svgaWing;
    this.tvClubName = tvClubName;
    this.tvFans = tvFans;
    this.tvFollowNum = tvFollowNum;
    this.tvId = tvId;
    this.tvLiveEnter = tvLiveEnter;
    this.tvLiveState = tvLiveState;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvPartyEnter = tvPartyEnter;
    this.tvPartyState = tvPartyState;
    this.vSpecialID = vSpecialID;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.viewDot = viewDot;
    this.viewGender = viewGender;
    this.viewHeaderBottom = viewHeaderBottom;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewLiveState = viewLiveState;
    this.viewMedalIco = viewMedalIco;
    this.viewPartyState = viewPartyState;
    this.viewProfileBottom = viewProfileBottom;
    this.viewStateLine = viewStateLine;
    this.viewUserFans = viewUserFans;
    this.viewUserProfile = viewUserProfile;
    this.webpWing = webpWing;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use layout-specific methods
   * without casting; this is the view to add to a container or set as screen content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build LayoutParams, so the root's
   * layout_ attributes are dropped and a later addView gives it the container's default params.
   */
  @NonNull
  public static PersonalBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return parent instead, and bind would search from the wrong view. parent is still passed so
    // the root gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.personal_banner, parent, false);
    // Attaching is done here after inflation so the binding still wraps the inflated root;
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every lookup happens in bind, so a layout lacking a required id fails here rather than
    // during inflation.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in field order and builds the binding only if all
   * forty are found; casting rootView to ConstraintLayout at the end throws ClassCastException for
   * any other root type.
   */
  @NonNull
  public static PersonalBannerBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so after a break it identifies the view that was
    // missing.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while success returns
    // from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.avatarFrameView;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id; the cast to the declared type happens at this assignment, so a view of another class
      // fails here with ClassCastException.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      // The first miss ends the search and later lookups are skipped; if both ivTag and webpWing
      // were absent, only ivTag would be reported.
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivCloseVideo;
      ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVideo == null) {
        break missingId;
      }

      id = R.id.ivClubImage;
      RoundedImageView ivClubImage = ViewBindings.findChildViewById(rootView, id);
      if (ivClubImage == null) {
        break missingId;
      }

      id = R.id.ivLiveLabel;
      ImageView ivLiveLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveLabel == null) {
        break missingId;
      }

      id = R.id.ivLiveOpen;
      ImageView ivLiveOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveOpen == null) {
        break missingId;
      }

      id = R.id.ivPartyOpen;
      ImageView ivPartyOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivPartyOpen == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTrustIcon;
      ImageView ivTrustIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrustIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llBanner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.llIdName;
      LinearLayout llIdName = ViewBindings.findChildViewById(rootView, id);
      if (llIdName == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      ControlTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollowNum;
      ControlTextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLiveEnter;
      ControlTextView tvLiveEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveEnter == null) {
        break missingId;
      }

      id = R.id.tvLiveState;
      ControlTextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ControlTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPartyEnter;
      ControlTextView tvPartyEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyEnter == null) {
        break missingId;
      }

      id = R.id.tvPartyState;
      ControlTextView tvPartyState = ViewBindings.findChildViewById(rootView, id);
      if (tvPartyState == null) {
        break missingId;
      }

      id = R.id.vSpecialID;
      SpecialIdLayout vSpecialID = ViewBindings.findChildViewById(rootView, id);
      if (vSpecialID == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The check order follows the field order, so a missing view here is reported only after
      // every earlier id was found.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewDot;
      LinearLayout viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewHeaderBottom;
      ImageView viewHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottom == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLiveState;
      LinearLayout viewLiveState = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveState == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      id = R.id.viewPartyState;
      LinearLayout viewPartyState = ViewBindings.findChildViewById(rootView, id);
      if (viewPartyState == null) {
        break missingId;
      }

      id = R.id.viewProfileBottom;
      ConstraintLayout viewProfileBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileBottom == null) {
        break missingId;
      }

      id = R.id.viewStateLine;
      View viewStateLine = ViewBindings.findChildViewById(rootView, id);
      if (viewStateLine == null) {
        break missingId;
      }

      id = R.id.viewUserFans;
      LinearLayout viewUserFans = ViewBindings.findChildViewById(rootView, id);
      if (viewUserFans == null) {
        break missingId;
      }

      id = R.id.viewUserProfile;
      LinearLayout viewUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfile == null) {
        break missingId;
      }

      id = R.id.webpWing;
      ImageView webpWing = ViewBindings.findChildViewById(rootView, id);
      if (webpWing == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null; the argument order must match the
      // constructor's parameter order exactly.
      return new PersonalBannerBinding((ConstraintLayout) rootView, avatarFrameView, ivCloseVideo,
          ivClubImage, ivLiveLabel, ivLiveOpen, ivPartyOpen, ivTag, ivTrustIcon, ivVipLevel,
          llBanner, llClub, llIdName, svgaWing, tvClubName, tvFans, tvFollowNum, tvId, tvLiveEnter,
          tvLiveState, tvLocation, tvNickname, tvOnline, tvPartyEnter, tvPartyState, vSpecialID,
          videoContainer, videoView, viewDot, viewGender, viewHeaderBottom, viewIco, viewLevel,
          viewLiveState, viewMedalIco, viewPartyState, viewProfileBottom, viewStateLine,
          viewUserFans, viewUserProfile, webpWing);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so a miss reads
    // like package:id/tvFans rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding; concat joins the fixed
    // prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
