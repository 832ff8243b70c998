/*
 * Binds the fragment_club_detail_item layout, whose root is a NestedScrollView, to 21 final view
 * fields. The fields cover three RecyclerViews plus text and container views. Callers inflate
 * through either inflate overload, or call bind on a tree they already have. bind resolves each
 * required id under the root in a fixed order and fails on the first one missing, so a constructed
 * binding always has every field set. getRoot returns the scroll view itself.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Holding an instance keeps the scroll view and all 21 referenced children reachable, so a binding
 * should not outlive the views it wraps.
 */
public final class FragmentClubDetailItemBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot, which exposes it as a NestedScrollView rather than
   * a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three RecyclerView fields are only located here; no adapter or layout manager is set, so
   * each draws nothing until the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerViewFans;

  @NonNull
  public final RecyclerView recyclerViewMembers;

  @NonNull
  public final RecyclerView recyclerViewStreamers;

  /**
   * Every public view field is written once by the private constructor and cannot be null, since
   * bind never constructs an instance after a failed lookup.
   */
  @NonNull
  public final ControlTextView tvApplyUsers;

  @NonNull
  public final ControlTextView tvClubFans;

  @NonNull
  public final ControlTextView tvClubMembers;

  @NonNull
  public final ControlTextView tvClubStreamers;

  @NonNull
  public final ControlTextView tvDailyCredits;

  @NonNull
  public final ControlTextView tvExitUsers;

  @NonNull
  public final ControlTextView tvTopTitle;

  @NonNull
  public final ControlTextView tvTotalCredits;

  @NonNull
  public final ControlTextView tvWeeklyCredits;

  @NonNull
  public final LinearLayout viewApply;

  @NonNull
  public final LinearLayout viewClubEarnings;

  @NonNull
  public final LinearLayout viewClubFollowers;

  @NonNull
  public final LinearLayout viewClubMembers;

  @NonNull
  public final LinearLayout viewClubStreamers;

  /**
   * Unlike most view-prefixed fields here, which are LinearLayouts, viewDailyDetail is a
   * ControlTextView, and code using it must treat it as one.
   */
  @NonNull
  public final ControlTextView viewDailyDetail;

  @NonNull
  public final LinearLayout viewDailyEarnings;

  @NonNull
  public final LinearLayout viewExit;

  @NonNull
  public final LinearLayout viewMemberActive;

  private FragmentClubDetailItemBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewFans, @NonNull RecyclerView recyclerViewMembers,
      @NonNull RecyclerView recyclerViewStreamers, @NonNull ControlTextView tvApplyUsers,
      @NonNull ControlTextView tvClubFans, @NonNull ControlTextView tvClubMembers,
      @NonNull ControlTextView tvClubStreamers, @NonNull ControlTextView tvDailyCredits,
      @NonNull ControlTextView tvExitUsers, @NonNull ControlTextView tvTopTitle,
      @NonNull ControlTextView tvTotalCredits, @NonNull ControlTextView tvWeeklyCredits,
      @NonNull LinearLayout viewApply, @NonNull LinearLayout viewClubEarnings,
      @NonNull LinearLayout viewClubFollowers, @NonNull LinearLayout viewClubMembers,
      @NonNull LinearLayout viewClubStreamers, @NonNull ControlTextView viewDailyDetail,
      @NonNull LinearLayout viewDailyEarnings, @NonNull LinearLayout viewExit,
      @NonNull LinearLayout viewMemberActive) {
    this.rootView = rootView;
    this.recyclerViewFans = recyclerViewFans;
    this.recyclerViewMembers = recyclerViewMembers;
    this.recyclerViewStreamers = recyclerViewStreamers;
    this.tvApplyUsers = tvApplyUsers;
    this.tvClubFans = tvClubFans;
    this.tvClubMembers = tvClubMembers;
    this.tvClubStreamers = tvClubStreamers;
    this.tvDailyCredits = tvDailyCredits;
    this.tvExitUsers = tvExitUsers;
    this.tvTopTitle = tvTopTitle;
    this.tvTotalCredits = tvTotalCredits;
    this.tvWeeklyCredits = tvWeeklyCredits;
    this.viewApply = viewApply;
    this.viewClubEarnings = viewClubEarnings;
    this.viewClubFollowers = viewClubFollowers;
    this.viewClubMembers = viewClubMembers;
    this.viewClubStreamers = viewClubStreamers;
    this.viewDailyDetail = viewDailyDetail;
    this.viewDailyEarnings = viewDailyEarnings;
    this.viewExit = viewExit;
    this.viewMemberActive = viewMemberActive;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClubDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no layout params from a container; prefer the
    // three-argument form when the eventual parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClubDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not parent, while
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_club_detail_item, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException on addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClubDetailItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    // Falling out of this labeled block happens only through a break, so the code after it runs
    // only on failure, with id naming the view that was not found.
    missingId: {
      // Lookups run in this order and stop at the first miss: with recyclerViewStreamers and
      // viewApply both absent, only recyclerViewStreamers is reported.
      id = R.id.recyclerViewFans;
      // The generic lookup returns the declared type, so a view of a different class under this id
      // throws ClassCastException rather than the missing-view error.
      RecyclerView recyclerViewFans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFans == null) {
        break missingId;
      }

      id = R.id.recyclerViewMembers;
      RecyclerView recyclerViewMembers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMembers == null) {
        break missingId;
      }

      id = R.id.recyclerViewStreamers;
      RecyclerView recyclerViewStreamers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStreamers == null) {
        break missingId;
      }

      id = R.id.tvApplyUsers;
      ControlTextView tvApplyUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUsers == null) {
        break missingId;
      }

      id = R.id.tvClubFans;
      ControlTextView tvClubFans = ViewBindings.findChildViewById(rootView, id);
      if (tvClubFans == null) {
        break missingId;
      }

      id = R.id.tvClubMembers;
      ControlTextView tvClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubMembers == null) {
        break missingId;
      }

      id = R.id.tvClubStreamers;
      ControlTextView tvClubStreamers = ViewBindings.findChildViewById(rootView, id);
      if (tvClubStreamers == null) {
        break missingId;
      }

      id = R.id.tvDailyCredits;
      ControlTextView tvDailyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCredits == null) {
        break missingId;
      }

      id = R.id.tvExitUsers;
      ControlTextView tvExitUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvExitUsers == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      ControlTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalCredits;
      ControlTextView tvTotalCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCredits == null) {
        break missingId;
      }

      id = R.id.tvWeeklyCredits;
      ControlTextView tvWeeklyCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyCredits == null) {
        break missingId;
      }

      id = R.id.viewApply;
      LinearLayout viewApply = ViewBindings.findChildViewById(rootView, id);
      if (viewApply == null) {
        break missingId;
      }

      id = R.id.viewClubEarnings;
      LinearLayout viewClubEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewClubEarnings == null) {
        break missingId;
      }

      id = R.id.viewClubFollowers;
      LinearLayout viewClubFollowers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubFollowers == null) {
        break missingId;
      }

      id = R.id.viewClubMembers;
      LinearLayout viewClubMembers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubMembers == null) {
        break missingId;
      }

      id = R.id.viewClubStreamers;
      LinearLayout viewClubStreamers = ViewBindings.findChildViewById(rootView, id);
      if (viewClubStreamers == null) {
        break missingId;
      }

      id = R.id.viewDailyDetail;
      ControlTextView viewDailyDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyDetail == null) {
        break missingId;
      }

      id = R.id.viewDailyEarnings;
      LinearLayout viewDailyEarnings = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyEarnings == null) {
        break missingId;
      }

      id = R.id.viewExit;
      LinearLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      id = R.id.viewMemberActive;
      LinearLayout viewMemberActive = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberActive == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; a different root class throws
      // ClassCastException even when all children resolve.
      return new FragmentClubDetailItemBinding((NestedScrollView) rootView, recyclerViewFans,
          recyclerViewMembers, recyclerViewStreamers, tvApplyUsers, tvClubFans, tvClubMembers,
          tvClubStreamers, tvDailyCredits, tvExitUsers, tvTopTitle, tvTotalCredits, tvWeeklyCredits,
          viewApply, viewClubEarnings, viewClubFollowers, viewClubMembers, viewClubStreamers,
          viewDailyDetail, viewDailyEarnings, viewExit, viewMemberActive);
    }
    // If viewExit is absent the message is "Missing required view with ID:
    // com.daltador.alive:id/viewExit".
    String missingId = rootView.getResources().getResourceName(id);
    // bind signals failure by throwing instead of returning null, in keeping with its @NonNull
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
