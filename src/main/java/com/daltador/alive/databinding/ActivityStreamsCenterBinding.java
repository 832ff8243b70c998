/*
 * Holds typed references to the views of the activity_streams_center layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, both of which end in bind, or passes an already inflated tree straight to bind. bind
 * looks up each of the twenty-six required child views by id, in field order, and builds an
 * instance only when every one is found. The first absent id stops the process with a
 * NullPointerException that names that id. All fields are final, so an instance always refers to
 * the tree it was bound to.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityStreamsCenterBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, kept private and reachable only through getRoot, which
   * keeps its ConstraintLayout type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.club_id. This field and clubName are the two whose ids are written in
   * snake_case, so searching the layout for the field name alone will not find them.
   */
  @NonNull
  public final ControlTextView clubId;

  @NonNull
  public final ControlTextView clubName;

  @NonNull
  public final FrameLayout flTag;

  /**
   * Typed as LiveItemStreamerLevelViewNoBg, so the view carrying this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  /**
   * Same typing rule as above: the view with this id must be a CircleImageView for bind to
   * succeed.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgLeft;

  @NonNull
  public final ImageView ivBgMiddle;

  @NonNull
  public final ImageView ivBgRight;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivDirect;

  @NonNull
  public final LinearLayout llClubInfo;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvCredits;

  @NonNull
  public final ControlTextView tvExchange;

  /**
   * The only plain TextView among the text fields; every other one is a ControlTextView, and bind
   * checks each against its declared type.
   */
  @NonNull
  public final TextView tvExpenseDetails;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUserId;

  @NonNull
  public final ControlTextView tvWd;

  /**
   * A ConstraintLayout nested inside the layout, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout viewClub;

  @NonNull
  public final LinearLayout viewOverallCharm;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewTop;

  @NonNull
  public final LinearLayout viewUser;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores the references.
   */
  private ActivityStreamsCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView clubId, @NonNull ControlTextView clubName,
      @NonNull FrameLayout flTag, @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivBgLeft,
      @NonNull ImageView ivBgMiddle, @NonNull ImageView ivBgRight, @NonNull ImageView ivCrown,
      @NonNull ImageView ivDirect, @NonNull LinearLayout llClubInfo, @NonNull LinearLayout llLevel,
      @NonNull TabLayout tabs, @NonNull ControlTextView tvCredits, @NonNull ControlTextView tvExchange,
      @NonNull TextView tvExpenseDetails, @NonNull ControlTextView tvLevel,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserId,
      @NonNull ControlTextView tvWd, @NonNull ConstraintLayout viewClub,
      @NonNull LinearLayout viewOverallCharm, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewTop, @NonNull LinearLayout viewUser) {
    this.rootView = rootView;
    this.clubId = clubId;
    this.clubName = clubName;
    this.flTag = flTag;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBgLeft = ivBgLeft;
    this.ivBgMiddle = ivBgMiddle;
    this.ivBgRight = ivBgRight;
    this.ivCrown = ivCrown;
    this.ivDirect = ivDirect;
    this.llClubInfo = llClubInfo;
    this.llLevel = llLevel;
    this.tabs = tabs;
    this.tvCredits = tvCredits;
    this.tvExchange = tvExchange;
    this.tvExpenseDetails = tvExpenseDetails;
    this.tvLevel = tvLevel;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.tvWd = tvWd;
    this.viewClub = viewClub;
    this.viewOverallCharm = viewOverallCharm;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, narrowed from View to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityStreamsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build the root's
    // LayoutParams from the parent's type without adding the root; attaching happens by hand in
    // the next step.
    View root = inflater.inflate(R.layout.activity_streams_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if an id is missing, the exception is thrown while the root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStreamsCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips construction,
    // so reaching the return means all twenty-six views were found.
    missingId: {
      id = R.id.club_id;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when none carries the id. Its result is cast to the declared type on
      // assignment, so a view of the wrong class throws ClassCastException here instead of
      // breaking out.
      ControlTextView clubId = ViewBindings.findChildViewById(rootView, id);
      if (clubId == null) {
        break missingId;
      }

      // id is reassigned before every lookup; if a step skipped this, a failure there would report
      // the previous view's name.
      id = R.id.club_name;
      ControlTextView clubName = ViewBindings.findChildViewById(rootView, id);
      if (clubName == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.ivAnchorLevel;
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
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

      id = R.id.ivBgLeft;
      ImageView ivBgLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLeft == null) {
        break missingId;
      }

      id = R.id.ivBgMiddle;
      ImageView ivBgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgMiddle == null) {
        break missingId;
      }

      id = R.id.ivBgRight;
      ImageView ivBgRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRight == null) {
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

      id = R.id.llClubInfo;
      LinearLayout llClubInfo = ViewBindings.findChildViewById(rootView, id);
      if (llClubInfo == null) {
        break missingId;
      }

      id = R.id.llLevel;
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      // Views are checked in field order, so when several are absent only the first is reported.
      // For example, if both tabs and viewPager are gone, the message names tabs.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      ControlTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      ControlTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvExpenseDetails;
      TextView tvExpenseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseDetails == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      ControlTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvWd;
      ControlTextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      id = R.id.viewClub;
      ConstraintLayout viewClub = ViewBindings.findChildViewById(rootView, id);
      if (viewClub == null) {
        break missingId;
      }

      id = R.id.viewOverallCharm;
      LinearLayout viewOverallCharm = ViewBindings.findChildViewById(rootView, id);
      if (viewOverallCharm == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewUser;
      LinearLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of another type fails with
      // ClassCastException, not with the missing-id message.
      return new ActivityStreamsCenterBinding((ConstraintLayout) rootView, clubId, clubName, flTag,
          ivAnchorLevel, ivAvatar, ivBack, ivBgLeft, ivBgMiddle, ivBgRight, ivCrown, ivDirect,
          llClubInfo, llLevel, tabs, tvCredits, tvExchange, tvExpenseDetails, tvLevel, tvNickname,
          tvUserId, tvWd, viewClub, viewOverallCharm, viewPager, viewTop, viewUser);
    }
    // getResourceName gives the qualified name in the form package:id/entry; for example, a
    // failure on the first lookup yields a name ending in id/club_id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to survive a layout mismatch has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
