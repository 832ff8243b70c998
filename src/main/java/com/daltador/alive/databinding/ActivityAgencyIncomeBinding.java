/*
 * Wraps the activity_agency_income layout in typed view references. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks
 * up every required child by id and stops at the first one that is absent; otherwise it passes all
 * of them to the private constructor, which stores them in final fields. A missing child ends in a
 * NullPointerException naming that id, and a root of a type other than ConstraintLayout ends in a
 * ClassCastException, so any instance that exists holds only non-null views. The instance keeps no
 * other state, and getRoot returns the view that bind was given.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityAgencyIncomeBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same object that was passed to bind,
   * already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once by the constructor, and because bind throws instead of
   * passing null, it is non-null on any instance that exists.
   */
  @NonNull
  public final ControlTextView clubId;

  @NonNull
  public final ControlTextView clubName;

  /**
   * Declared as CircleImageView, so the assignment in bind casts the looked-up view to that class;
   * a view of another class under this id makes bind fail with a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDirect;

  /**
   * The ll-prefixed fields are LinearLayout containers found by the same lookup rule as the text
   * fields, and bind treats each one as required.
   */
  @NonNull
  public final LinearLayout llActivityReward;

  @NonNull
  public final LinearLayout llAnchorCharm;

  @NonNull
  public final LinearLayout llClubCharm;

  @NonNull
  public final LinearLayout llGiftCharm;

  @NonNull
  public final LinearLayout llJieSuanWaterCredits;

  @NonNull
  public final LinearLayout llOtherCharm;

  @NonNull
  public final LinearLayout llSystemCharm;

  @NonNull
  public final LinearLayout llbdCharm;

  @NonNull
  public final ControlTextView tvActiveCredits;

  @NonNull
  public final ControlTextView tvAgency;

  @NonNull
  public final ControlTextView tvAgentGiftCredits;

  @NonNull
  public final ControlTextView tvAgentGuardCredits;

  @NonNull
  public final ControlTextView tvAgentRankCredits;

  @NonNull
  public final ControlTextView tvBdCreditsCommission;

  @NonNull
  public final ControlTextView tvBdCreditsStorard;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDeluxeCredits;

  @NonNull
  public final ControlTextView tvExchange;

  /**
   * The only text field typed as plain TextView rather than ControlTextView, so code using it gets
   * just the TextView API.
   */
  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final ControlTextView tvExtraTaskCredits;

  @NonNull
  public final ControlTextView tvGuardCredits;

  @NonNull
  public final ControlTextView tvInviteCredits;

  @NonNull
  public final ControlTextView tvJieSuanWaterCredits;

  @NonNull
  public final ControlTextView tvLuxuryCredits;

  @NonNull
  public final ControlTextView tvMegaLuckyCredits;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvSupportTaskCreditsDay;

  @NonNull
  public final ControlTextView tvSystemCredits;

  @NonNull
  public final ControlTextView tvTaskCredits;

  @NonNull
  public final ControlTextView tvUckyCredits;

  @NonNull
  public final ControlTextView tvWd;

  /**
   * A ConstraintLayout nested under the ConstraintLayout root, unlike the other view-prefixed
   * fields, which are all LinearLayout.
   */
  @NonNull
  public final ConstraintLayout viewClub;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewOverallCharm;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private, so instances come only from bind, either directly or through an inflate overload.
   * Arguments are matched by position, and many parameters share the ControlTextView type, so
   * swapping two in the call inside bind would still compile yet wire the wrong views.
   */
  private ActivityAgencyIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView clubId, @NonNull ControlTextView clubName,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivCrown,
      @NonNull ImageView ivDirect, @NonNull LinearLayout llActivityReward,
      @NonNull LinearLayout llAnchorCharm, @NonNull LinearLayout llClubCharm,
      @NonNull LinearLayout llGiftCharm, @NonNull LinearLayout llJieSuanWaterCredits,
      @NonNull LinearLayout llOtherCharm, @NonNull LinearLayout llSystemCharm,
      @NonNull LinearLayout llbdCharm, @NonNull ControlTextView tvActiveCredits,
      @NonNull ControlTextView tvAgency, @NonNull ControlTextView tvAgentGiftCredits,
      @NonNull ControlTextView tvAgentGuardCredits, @NonNull ControlTextView tvAgentRankCredits,
      @NonNull ControlTextView tvBdCreditsCommission, @NonNull ControlTextView tvBdCreditsStorard,
      @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvDeluxeCredits, @NonNull ControlTextView tvExchange,
      @NonNull TextView tvExpenseDetails, @NonNull ControlTextView tvExtraTaskCredits,
      @NonNull ControlTextView tvGuardCredits, @NonNull ControlTextView tvInviteCredits,
      @NonNull ControlTextView tvJieSuanWaterCredits, @NonNull ControlTextView tvLuxuryCredits,
      @NonNull ControlTextView tvMegaLuckyCredits, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvSupportTaskCreditsDay, @NonNull ControlTextView tvSystemCredits,
      @NonNull ControlTextView tvTaskCredits, @NonNull ControlTextView tvUckyCredits,
      @NonNull ControlTextView tvWd, @NonNull ConstraintLayout viewClub,
      @NonNull LinearLayout viewDateline, @NonNull LinearLayout viewOverallCharm,
      @NonNull LinearLayout viewTop, @NonNull LinearLayout viewUser) {
    // Plain stores with no checks; the non-null guarantee comes from bind's lookups, not from
    // here.
    this.rootView = rootView;
    this.clubId = clubId;
    this.clubName = clubName;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCrown = ivCrown;
    this.ivDirect = ivDirect;
    this.llActivityReward = llActivityReward;
    this.llAnchorCharm = llAnchorCharm;
    this.llClubCharm = llClubCharm;
    this.llGiftCharm = llGiftCharm;
    this.llJieSuanWaterCredits = llJieSuanWaterCredits;
    this.llOtherCharm = llOtherCharm;
    this.llSystemCharm = llSystemCharm;
    this.llbdCharm = llbdCharm;
    this.tvActiveCredits = tvActiveCredits;
    this.tvAgency = tvAgency;
    this.tvAgentGiftCredits = tvAgentGiftCredits;
    this.tvAgentGuardCredits = tvAgentGuardCredits;
    this.tvAgentRankCredits = tvAgentRankCredits;
    this.tvBdCreditsCommission = tvBdCreditsCommission;
    this.tvBdCreditsStorard = tvBdCreditsStorard;
    this.tvCredits = tvCredits;
    this.tvDateline = tvDateline;
    this.tvDeluxeCredits = tvDeluxeCredits;
    this.tvExchange = tvExchange;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvExtraTaskCredits = tvExtraTaskCredits;
    this.tvGuardCredits = tvGuardCredits;
    this.tvInviteCredits = tvInviteCredits;
    this.tvJieSuanWaterCredits = tvJieSuanWaterCredits;
    this.tvLuxuryCredits = tvLuxuryCredits;
    this.tvMegaLuckyCredits = tvMegaLuckyCredits;
    this.tvNickname = tvNickname;
    this.tvSupportTaskCreditsDay = tvSupportTaskCreditsDay;
    this.tvSystemCredits = tvSystemCredits;
    this.tvTaskCredits = tvTaskCredits;
    this.tvUckyCredits = tvUckyCredits;
    this.tvWd = tvWd;
    this.viewClub = viewClub;
    this.viewDateline = viewDateline;
    this.viewOverallCharm = viewOverallCharm;
    this.viewTop = viewTop;
    this.viewUser = viewUser;
  }

  /**
   * Returns the root passed to bind, which is the view that holds all the referenced children;
   * repeated calls return the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attaching, so the root gets no
   * parent-derived layout params and the caller must place it.
   */
  @NonNull
  public static ActivityAgencyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgencyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that LayoutInflater returns the layout's own root
    // rather than parent; parent, when non-null, only supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_agency_income, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a child is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityAgencyIncomeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block provides the early exit: each failed lookup breaks out of it and skips the
    // return, so control reaches the throw below.
    missingId: {
      // id is written before every lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.club_id;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no view carries the id; the type of the local decides the cast.
      ControlTextView clubId = ViewBindings.findChildViewById(rootView, id);
      if (clubId == null) {
        break missingId;
      }

      // Example: if club_id is found but club_name is not, the break happens here with id equal to
      // R.id.club_name, and that name ends up in the message.
      id = R.id.club_name;
      ControlTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.ivDirect;
      ImageView ivDirect = ViewBindings.findChildViewById(rootView, id);
      if (ivDirect == null) {
        break missingId;
      }

      // Lookup order is fixed, so when several ids are missing, only the first in this order is
      // reported, and fixing it may reveal the next one on the following run.
      id = R.id.llActivityReward;
      LinearLayout llActivityReward = ViewBindings.findChildViewById(rootView, id);
      if (llActivityReward == null) {
        break missingId;
      }

      id = R.id.llAnchorCharm;
      LinearLayout llAnchorCharm = ViewBindings.findChildViewById(rootView, id);
      if (llAnchorCharm == null) {
        break missingId;
      }

      id = R.id.llClubCharm;
      LinearLayout llClubCharm = ViewBindings.findChildViewById(rootView, id);
      if (llClubCharm == null) {
        break missingId;
      }

      id = R.id.llGiftCharm;
      LinearLayout llGiftCharm = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCharm == null) {
        break missingId;
      }

      id = R.id.llJieSuanWaterCredits;
      LinearLayout llJieSuanWaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (llJieSuanWaterCredits == null) {
        break missingId;
      }

      id = R.id.llOtherCharm;
      LinearLayout llOtherCharm = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCharm == null) {
        break missingId;
      }

      id = R.id.llSystemCharm;
      LinearLayout llSystemCharm = ViewBindings.findChildViewById(rootView, id);
      if (llSystemCharm == null) {
        break missingId;
      }

      id = R.id.llbdCharm;
      LinearLayout llbdCharm = ViewBindings.findChildViewById(rootView, id);
      if (llbdCharm == null) {
        break missingId;
      }

      // Every lookup follows the same pattern of assigning id, finding the view and breaking on
      // null; a new required view needs all three lines plus a field and a constructor parameter.
      id = R.id.tvActiveCredits;
      ControlTextView tvActiveCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCredits == null) {
        break missingId;
      }

      id = R.id.tvAgency;
      ControlTextView tvAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvAgency == null) {
        break missingId;
      }

      id = R.id.tvAgentGiftCredits;
      ControlTextView tvAgentGiftCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentGiftCredits == null) {
        break missingId;
      }

      id = R.id.tvAgentGuardCredits;
      ControlTextView tvAgentGuardCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentGuardCredits == null) {
        break missingId;
      }

      id = R.id.tvAgentRankCredits;
      ControlTextView tvAgentRankCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentRankCredits == null) {
        break missingId;
      }

      id = R.id.tvBdCreditsCommission;
      ControlTextView tvBdCreditsCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvBdCreditsCommission == null) {
        break missingId;
      }

      id = R.id.tvBdCreditsStorard;
      ControlTextView tvBdCreditsStorard = ViewBindings.findChildViewById(rootView, id);
      if (tvBdCreditsStorard == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDeluxeCredits;
      ControlTextView tvDeluxeCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvDeluxeCredits == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      ControlTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // Assigned to a TextView local, so any TextView subclass in the layout under this id passes
      // the cast.
      id = R.id.tvExpenseDetails;
      TextView tvExpenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDetails == null) {
        break missingId;
      }

      id = R.id.tvExtraTaskCredits;
      ControlTextView tvExtraTaskCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraTaskCredits == null) {
        break missingId;
      }

      id = R.id.tvGuardCredits;
      ControlTextView tvGuardCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvGuardCredits == null) {
        break missingId;
      }

      id = R.id.tvInviteCredits;
      ControlTextView tvInviteCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCredits == null) {
        break missingId;
      }

      id = R.id.tvJieSuanWaterCredits;
      ControlTextView tvJieSuanWaterCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvJieSuanWaterCredits == null) {
        break missingId;
      }

      id = R.id.tvLuxuryCredits;
      ControlTextView tvLuxuryCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvLuxuryCredits == null) {
        break missingId;
      }

      id = R.id.tvMegaLuckyCredits;
      ControlTextView tvMegaLuckyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvMegaLuckyCredits == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSupportTaskCreditsDay;
      ControlTextView tvSupportTaskCreditsDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportTaskCreditsDay == null) {
        break missingId;
      }

      id = R.id.tvSystemCredits;
      ControlTextView tvSystemCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemCredits == null) {
        break missingId;
      }

      id = R.id.tvTaskCredits;
      ControlTextView tvTaskCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCredits == null) {
        break missingId;
      }

      id = R.id.tvUckyCredits;
      ControlTextView tvUckyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvUckyCredits == null) {
        break missingId;
      }

      // Example: with every earlier view found but tvWd absent, id becomes R.id.tvWd here and the
      // remaining five lookups are never tried.
      id = R.id.tvWd;
      ControlTextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      // Declared as ConstraintLayout to match the viewClub field; a different layout class under
      // this id fails with a ClassCastException instead of a null break.
      id = R.id.viewClub;
      ConstraintLayout viewClub = ViewBindings.findChildViewById(rootView, id);
      if (viewClub == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewOverallCharm;
      LinearLayout viewOverallCharm = ViewBindings.findChildViewById(rootView, id);
      if (viewOverallCharm == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means the labeled block ends in the return and
      // never falls through to the throw.
      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast happens last, so a missing
      // child is reported before a root of the wrong type, which raises a ClassCastException.
      return new ActivityAgencyIncomeBinding((ConstraintLayout) rootView, clubId, clubName,
          ivAvatar, ivBack, ivCrown, ivDirect, llActivityReward, llAnchorCharm, llClubCharm,
          llGiftCharm, llJieSuanWaterCredits, llOtherCharm, llSystemCharm, llbdCharm,
          tvActiveCredits, tvAgency, tvAgentGiftCredits, tvAgentGuardCredits, tvAgentRankCredits,
          tvBdCreditsCommission, tvBdCreditsStorard, tvCredits, tvDateline, tvDeluxeCredits,
          tvExchange, tvExpenseDetails, tvExtraTaskCredits, tvGuardCredits, tvInviteCredits,
          tvJieSuanWaterCredits, tvLuxuryCredits, tvMegaLuckyCredits, tvNickname,
          tvSupportTaskCreditsDay, tvSystemCredits, tvTaskCredits, tvUckyCredits, tvWd, viewClub,
          viewDateline, viewOverallCharm, viewTop, viewUser);
    }
    // Reached only through a break; id holds the failing id, and getResourceName turns it into the
    // package:type/entry form, such as a name ending in id/tvWd.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource or cast exception, signals the missing view, and its
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
