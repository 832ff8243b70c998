/*
 * Binds the fragment_rank_club_item layout using the same inflate-then-bind path. Either inflate
 * overload builds the tree, and bind resolves each required child by ID in a fixed order before
 * handing them to the private constructor. The first missing ID stops the search and raises an
 * exception with its resource name, so a binding that is returned never holds a null field. Unlike
 * FragmentRankClubBinding, it exposes the root only through getRoot(), with no separate field for
 * it.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankClubItemBinding implements ViewBinding {
  /**
   * This is set only from bind's cast of its argument, so getRoot() returns exactly the view that
   * was bound.
   */
  private final FrameLayout rootView;

  public final CircleImageView ivSelfAvatar;

  public final ImageView ivTip;

  public final SwipeRefreshLayout refreshView;

  public final RecyclerViewAtViewPager2 rvRank;

  public final RecyclerView rvSubItem;

  public final ControlTextView tvClaim;

  public final ControlTextView tvIntroduce;

  public final ControlTextView tvRewardClaim;

  public final ControlTextView tvSelfNickname;

  public final ControlTextView tvSelfRank;

  public final ControlTextView tvSelfValue;

  public final FrameLayout viewAvatar;

  public final LinearLayout viewInfo;

  public final LinearLayout viewSelf;

  public final LiveLevelLayout viewSelfLevel;

  /**
   * This is private, so instances come only from bind, which has already checked every argument
   * for null.
   */
  private FragmentRankClubItemBinding(FrameLayout rootView,
      CircleImageView ivSelfAvatar, ImageView ivTip,
      SwipeRefreshLayout refreshView, RecyclerViewAtViewPager2 rvRank,
      RecyclerView rvSubItem, ControlTextView tvClaim,
      ControlTextView tvIntroduce, ControlTextView tvRewardClaim,
      ControlTextView tvSelfNickname, ControlTextView tvSelfRank,
      ControlTextView tvSelfValue, FrameLayout viewAvatar, LinearLayout viewInfo,
      LinearLayout viewSelf, LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTip = ivTip;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvIntroduce = tvIntroduce;
    this.tvRewardClaim = tvRewardClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewAvatar = viewAvatar;
    this.viewInfo = viewInfo;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRankClubItemBinding inflate(LayoutInflater inflater) {
    // This passes a null parent and false, so the root's layout_ attributes get no container to
    // resolve against and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentRankClubItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's top view and never the parent,
    // which an attaching inflate would return instead.
    View root = inflater.inflate(R.layout.fragment_rank_club_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRankClubItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first view not found; a
    // success returns from inside the block and skips the throw.
    missingId: {
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // This is typed as the library SwipeRefreshLayout, so a subclass placed under this ID in the
      // layout also passes the assignment, while an unrelated class throws ClassCastException.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rvSubItem;
      // rvSubItem is a plain RecyclerView, while rvRank above must be a RecyclerViewAtViewPager2;
      // each assignment checks its own type.
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvIntroduce;
      ControlTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvRewardClaim;
      ControlTextView tvRewardClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardClaim == null) {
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

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      FrameLayout viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewInfo;
      LinearLayout viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after every child is found, so a root of the wrong
      // type is reported here, after all missing-ID checks.
      return new FragmentRankClubItemBinding((FrameLayout) rootView, ivSelfAvatar, ivTip,
          refreshView, rvRank, rvSubItem, tvClaim, tvIntroduce, tvRewardClaim, tvSelfNickname,
          tvSelfRank, tvSelfValue, viewAvatar, viewInfo, viewSelf, viewSelfLevel);
    }
    // For example, if ivSelfAvatar is found but ivTip is missing, the second break leaves id at
    // R.id.ivTip and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
