/*
 * Binds the fragment_rank_club layout to typed view references, so callers reach each child
 * through a field instead of repeated ID lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up each required child by ID and hands them all to the
 * private constructor. A single missing ID aborts with an exception that names it, so a binding
 * that is returned never holds a null field. The root must be a FrameLayout, and it serves both as
 * getRoot() and as the viewRoot field.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRankClubBinding implements ViewBinding {
  /**
   * This holds the root given to bind; bind also stores the same object in viewRoot, so both
   * fields point at one FrameLayout.
   */
  private final FrameLayout rootView;

  public final ImageView ivChooseArrow;

  public final RoundedImageView ivSelfAvatar;

  public final LinearLayout llMenuWeek1;

  public final LinearLayout llMenuWeek2;

  public final FrameLayout pnlHeader;

  public final LiveSwipeRefreshLayout refreshView;

  public final RecyclerViewAtViewPager2 rvRank;

  public final ControlTextView tvChooseNow;

  public final TextView tvCountDownDay;

  public final TextView tvCountDownHour;

  public final TextView tvCountDownMinute;

  public final ControlTextView tvSelfCount;

  public final ControlTextView tvSelfInfo;

  public final ControlTextView tvSelfNickname;

  public final ControlTextView tvSelfRank;

  public final ControlTextView tvSelfValue1;

  public final ControlTextView tvSelfValue2;

  public final ImageView viewBack;

  public final View viewBottom;

  public final LinearLayout viewChoose;

  public final LinearLayout viewCountDown;

  public final LinearLayout viewPopup;

  /**
   * bind does not find this by ID: it fills it by casting the root itself, so it is always the
   * same object that getRoot() returns.
   */
  public final FrameLayout viewRoot;

  public final FrameLayout viewSelf;

  public final LinearLayout viewSelfValue1;

  public final ImageView viewTip;

  /**
   * This is private, so instances come only from bind, which passes each argument only after
   * finding it non-null in the same tree; the constructor just stores them.
   */
  private FragmentRankClubBinding(FrameLayout rootView, ImageView ivChooseArrow,
      RoundedImageView ivSelfAvatar, LinearLayout llMenuWeek1,
      LinearLayout llMenuWeek2, FrameLayout pnlHeader,
      LiveSwipeRefreshLayout refreshView, RecyclerViewAtViewPager2 rvRank,
      ControlTextView tvChooseNow, TextView tvCountDownDay,
      TextView tvCountDownHour, TextView tvCountDownMinute,
      ControlTextView tvSelfCount, ControlTextView tvSelfInfo,
      ControlTextView tvSelfNickname, ControlTextView tvSelfRank,
      ControlTextView tvSelfValue1, ControlTextView tvSelfValue2,
      ImageView viewBack, View viewBottom, LinearLayout viewChoose,
      LinearLayout viewCountDown, LinearLayout viewPopup, FrameLayout viewRoot,
      FrameLayout viewSelf, LinearLayout viewSelfValue1, ImageView viewTip) {
    this.rootView = rootView;
    this.ivChooseArrow = ivChooseArrow;
    this.ivSelfAvatar = ivSelfAvatar;
    this.llMenuWeek1 = llMenuWeek1;
    this.llMenuWeek2 = llMenuWeek2;
    this.pnlHeader = pnlHeader;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.tvChooseNow = tvChooseNow;
    this.tvCountDownDay = tvCountDownDay;
    this.tvCountDownHour = tvCountDownHour;
    this.tvCountDownMinute = tvCountDownMinute;
    this.tvSelfCount = tvSelfCount;
    this.tvSelfInfo = tvSelfInfo;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue1 = tvSelfValue1;
    this.tvSelfValue2 = tvSelfValue2;
    this.viewBack = viewBack;
    this.viewBottom = viewBottom;
    this.viewChoose = viewChoose;
    this.viewCountDown = viewCountDown;
    this.viewPopup = viewPopup;
    this.viewRoot = viewRoot;
    this.viewSelf = viewSelf;
    this.viewSelfValue1 = viewSelfValue1;
    this.viewTip = viewTip;
  }

  /**
   * This returns the FrameLayout passed to the constructor, which is the exact view given to bind
   * or created by inflate.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the layout's root layout_ attributes are not resolved
   * against any container and nothing is attached; the caller must add getRoot() to a hierarchy
   * itself.
   */
  public static FragmentRankClubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRankClubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false and passes parent only so that layout
    // parameters are generated for the root; attaching separately below keeps root as the layout's
    // own top view rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_rank_club, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; the one-argument overload always
      // passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This also works on a tree inflated elsewhere whose IDs match the layout, and the result refers
   * to those exact view objects, so a new tree needs a new bind call.
   */
  public static FragmentRankClubBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so after a break out of this block it still names the view
    // that failed; the code after the block runs only on that path, because success returns inside
    // it.
    missingId: {
      id = R.id.ivChooseArrow;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment;
      // a view with this ID but a different class throws ClassCastException here instead of
      // returning null.
      ImageView ivChooseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseArrow == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      RoundedImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.llMenuWeek1;
      LinearLayout llMenuWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuWeek1 == null) {
        break missingId;
      }

      id = R.id.llMenuWeek2;
      LinearLayout llMenuWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuWeek2 == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // This is typed as LiveSwipeRefreshLayout, so the view under this ID must be that class or a
      // subclass for the assignment to succeed.
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvChooseNow;
      ControlTextView tvChooseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNow == null) {
        break missingId;
      }

      id = R.id.tvCountDownDay;
      TextView tvCountDownDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownDay == null) {
        break missingId;
      }

      id = R.id.tvCountDownHour;
      TextView tvCountDownHour = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownHour == null) {
        break missingId;
      }

      id = R.id.tvCountDownMinute;
      TextView tvCountDownMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownMinute == null) {
        break missingId;
      }

      id = R.id.tvSelfCount;
      ControlTextView tvSelfCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfCount == null) {
        break missingId;
      }

      id = R.id.tvSelfInfo;
      ControlTextView tvSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfInfo == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue1;
      ControlTextView tvSelfValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue1 == null) {
        break missingId;
      }

      id = R.id.tvSelfValue2;
      ControlTextView tvSelfValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue2 == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewChoose;
      LinearLayout viewChoose = ViewBindings.findChildViewById(rootView, id);
      if (viewChoose == null) {
        break missingId;
      }

      id = R.id.viewCountDown;
      LinearLayout viewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountDown == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      LinearLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // The cast comes in the middle of the lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after every earlier child is found; a missing earlier child is
      // reported first.
      FrameLayout viewRoot = (FrameLayout) rootView;

      id = R.id.viewSelf;
      FrameLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfValue1;
      LinearLayout viewSelfValue1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfValue1 == null) {
        break missingId;
      }

      id = R.id.viewTip;
      ImageView viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so the first and the viewRoot arguments
      // are the same object.
      return new FragmentRankClubBinding((FrameLayout) rootView, ivChooseArrow, ivSelfAvatar,
          llMenuWeek1, llMenuWeek2, pnlHeader, refreshView, rvRank, tvChooseNow, tvCountDownDay,
          tvCountDownHour, tvCountDownMinute, tvSelfCount, tvSelfInfo, tvSelfNickname, tvSelfRank,
          tvSelfValue1, tvSelfValue2, viewBack, viewBottom, viewChoose, viewCountDown, viewPopup,
          viewRoot, viewSelf, viewSelfValue1, viewTip);
    }
    // Only a break reaches this line. For example, if ivChooseArrow through llMenuWeek1 are found
    // but llMenuWeek2 is not, id still holds R.id.llMenuWeek2 and the name resolves to the
    // package-qualified id/llMenuWeek2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, and here it signals a layout that lacks a required
    // ID, not a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
