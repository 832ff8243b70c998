/*
 * Wraps an inflated income layout whose root is a FrameLayout and keeps final references to
 * thirty-one views inside it: twelve LinearLayout fields, eighteen ControlTextView fields and one
 * more LinearLayout. The two inflate overloads build the tree from R.layout.fragment_income and
 * pass it to bind. bind can also take a tree inflated elsewhere. It looks up every child in one
 * fixed sequence and constructs the object only when all are present, so a binding never holds a
 * null field. Nothing changes after construction.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Callers read the public final fields directly. getRoot is the only instance method.
 */
public final class FragmentIncomeBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed root to that class, and getRoot returns it
   * with the same narrow type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The twelve LinearLayout fields from here through llbdCharm are each found in bind by the id of
   * the same name, in this same order.
   */
  @NonNull
  public final LinearLayout llActivityReward;

  @NonNull
  public final LinearLayout llAnchorCharm;

  @NonNull
  public final LinearLayout llApproved;

  @NonNull
  public final LinearLayout llClubCharm;

  @NonNull
  public final LinearLayout llGiftCharm;

  @NonNull
  public final LinearLayout llJieSuanWaterCredits;

  @NonNull
  public final LinearLayout llNewLastWeekTask;

  @NonNull
  public final LinearLayout llOtherCharm;

  @NonNull
  public final LinearLayout llPh;

  @NonNull
  public final LinearLayout llSystemCharm;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final LinearLayout llbdCharm;

  /**
   * The eighteen ControlTextView fields from here through tvUckyCredits are resolved in bind in
   * this same order, after all twelve LinearLayout fields.
   */
  @NonNull
  public final ControlTextView tvActiveCredits;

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
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDeluxeCredits;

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
  public final ControlTextView tvSupportTaskCreditsDay;

  @NonNull
  public final ControlTextView tvSystemCredits;

  @NonNull
  public final ControlTextView tvTaskCredits;

  @NonNull
  public final ControlTextView tvUckyCredits;

  /**
   * Declared last and also looked up last in bind, so a layout missing only this view passes all
   * thirty earlier checks before failing.
   */
  @NonNull
  public final LinearLayout viewDateline;

  /**
   * The argument order must match the call at the end of bind exactly. Many parameters share a
   * type, so a swap would still compile but store the wrong view in a field.
   */
  private FragmentIncomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llActivityReward, @NonNull LinearLayout llAnchorCharm,
      @NonNull LinearLayout llApproved, @NonNull LinearLayout llClubCharm,
      @NonNull LinearLayout llGiftCharm, @NonNull LinearLayout llJieSuanWaterCredits,
      @NonNull LinearLayout llNewLastWeekTask, @NonNull LinearLayout llOtherCharm,
      @NonNull LinearLayout llPh, @NonNull LinearLayout llSystemCharm,
      @NonNull LinearLayout llUnderReview, @NonNull LinearLayout llbdCharm,
      @NonNull ControlTextView tvActiveCredits, @NonNull ControlTextView tvAgentGiftCredits,
      @NonNull ControlTextView tvAgentGuardCredits, @NonNull ControlTextView tvAgentRankCredits,
      @NonNull ControlTextView tvBdCreditsCommission, @NonNull ControlTextView tvBdCreditsStorard,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDeluxeCredits,
      @NonNull ControlTextView tvExtraTaskCredits, @NonNull ControlTextView tvGuardCredits,
      @NonNull ControlTextView tvInviteCredits, @NonNull ControlTextView tvJieSuanWaterCredits,
      @NonNull ControlTextView tvLuxuryCredits, @NonNull ControlTextView tvMegaLuckyCredits,
      @NonNull ControlTextView tvSupportTaskCreditsDay, @NonNull ControlTextView tvSystemCredits,
      @NonNull ControlTextView tvTaskCredits, @NonNull ControlTextView tvUckyCredits,
      @NonNull LinearLayout viewDateline) {
    // Each parameter is stored unchanged in its final field, and bind has already checked that
    // none of them is null.
    this.rootView = rootView;
    this.llActivityReward = llActivityReward;
    this.llAnchorCharm = llAnchorCharm;
    this.llApproved = llApproved;
    this.llClubCharm = llClubCharm;
    this.llGiftCharm = llGiftCharm;
    this.llJieSuanWaterCredits = llJieSuanWaterCredits;
    this.llNewLastWeekTask = llNewLastWeekTask;
    this.llOtherCharm = llOtherCharm;
    this.llPh = llPh;
    this.llSystemCharm = llSystemCharm;
    this.llUnderReview = llUnderReview;
    this.llbdCharm = llbdCharm;
    this.tvActiveCredits = tvActiveCredits;
    this.tvAgentGiftCredits = tvAgentGiftCredits;
    this.tvAgentGuardCredits = tvAgentGuardCredits;
    this.tvAgentRankCredits = tvAgentRankCredits;
    this.tvBdCreditsCommission = tvBdCreditsCommission;
    this.tvBdCreditsStorard = tvBdCreditsStorard;
    this.tvDateline = tvDateline;
    this.tvDeluxeCredits = tvDeluxeCredits;
    this.tvExtraTaskCredits = tvExtraTaskCredits;
    this.tvGuardCredits = tvGuardCredits;
    this.tvInviteCredits = tvInviteCredits;
    this.tvJieSuanWaterCredits = tvJieSuanWaterCredits;
    this.tvLuxuryCredits = tvLuxuryCredits;
    this.tvMegaLuckyCredits = tvMegaLuckyCredits;
    this.tvSupportTaskCreditsDay = tvSupportTaskCreditsDay;
    this.tvSystemCredits = tvSystemCredits;
    this.tvTaskCredits = tvTaskCredits;
    this.tvUckyCredits = tvUckyCredits;
    this.viewDateline = viewDateline;
  }

  /**
   * Returns the FrameLayout that bind received. Every public field refers to a view inside it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and nothing is attached;
   * the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied by hand after inflation rather than passed to LayoutInflater, so
   * bind always receives the layout's own root instead of the parent that an attaching inflate
   * would return.
   */
  @NonNull
  public static FragmentIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root; the false argument keeps
    // the inflater from attaching it.
    View root = inflater.inflate(R.layout.fragment_income, parent, false);
    // Requires a non-null parent when true; with parent null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated tree and checks all thirty-one ids, failing on the first missing one
   * instead of returning a partly filled binding. A root that is not a FrameLayout makes the cast
   * at construction throw ClassCastException.
   */
  @NonNull
  public static FragmentIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step writes the id it is about to search for before the lookup, so after any break the
    // variable names exactly the view that was not found.
    missingId: {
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

      id = R.id.llApproved;
      LinearLayout llApproved = ViewBindings.findChildViewById(rootView, id);
      if (llApproved == null) {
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

      id = R.id.llNewLastWeekTask;
      LinearLayout llNewLastWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (llNewLastWeekTask == null) {
        break missingId;
      }

      id = R.id.llOtherCharm;
      LinearLayout llOtherCharm = ViewBindings.findChildViewById(rootView, id);
      if (llOtherCharm == null) {
        break missingId;
      }

      id = R.id.llPh;
      LinearLayout llPh = ViewBindings.findChildViewById(rootView, id);
      if (llPh == null) {
        break missingId;
      }

      id = R.id.llSystemCharm;
      LinearLayout llSystemCharm = ViewBindings.findChildViewById(rootView, id);
      if (llSystemCharm == null) {
        break missingId;
      }

      id = R.id.llUnderReview;
      LinearLayout llUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llUnderReview == null) {
        break missingId;
      }

      id = R.id.llbdCharm;
      LinearLayout llbdCharm = ViewBindings.findChildViewById(rootView, id);
      if (llbdCharm == null) {
        break missingId;
      }

      // The ControlTextView lookups start here, reached only once all twelve LinearLayout ids have
      // been found.
      id = R.id.tvActiveCredits;
      ControlTextView tvActiveCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCredits == null) {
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

      // This is the last check; if only viewDateline is absent, id equals R.id.viewDateline when
      // the block is left.
      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded, and the cast requires the root to be a
      // FrameLayout.
      return new FragmentIncomeBinding((FrameLayout) rootView, llActivityReward, llAnchorCharm,
          llApproved, llClubCharm, llGiftCharm, llJieSuanWaterCredits, llNewLastWeekTask,
          llOtherCharm, llPh, llSystemCharm, llUnderReview, llbdCharm, tvActiveCredits,
          tvAgentGiftCredits, tvAgentGuardCredits, tvAgentRankCredits, tvBdCreditsCommission,
          tvBdCreditsStorard, tvDateline, tvDeluxeCredits, tvExtraTaskCredits, tvGuardCredits,
          tvInviteCredits, tvJieSuanWaterCredits, tvLuxuryCredits, tvMegaLuckyCredits,
          tvSupportTaskCreditsDay, tvSystemCredits, tvTaskCredits, tvUckyCredits, viewDateline);
    }
    // getResourceName turns the numeric id into its full name, for example a string ending in
    // "id/llActivityReward" when the very first lookup fails. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers are not forced to catch it, and
    // a layout lacking any required id fails at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
