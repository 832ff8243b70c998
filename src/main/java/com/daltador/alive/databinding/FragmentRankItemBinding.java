/*
 * Binds the fragment_rank_item layout: inflate builds the tree from that resource, and bind
 * resolves its required children by ID, in a fixed order, into final public fields. The first ID
 * that cannot be found ends the search with an exception naming that resource, so a binding that
 * is returned never holds a null field. It follows the same path as FragmentRankClubItemBinding
 * but types tvSelfNickname as SpecialNicknameView and adds ivSelfNoble and viewSelfIco. It lacks
 * ivTip, tvIntroduce, tvRewardClaim, viewAvatar and viewInfo.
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
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRankItemBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout, and it is returned unchanged by
   * getRoot().
   */
  private final FrameLayout rootView;

  public final CircleImageView ivSelfAvatar;

  public final ImageView ivSelfNoble;

  public final SwipeRefreshLayout refreshView;

  public final RecyclerViewAtViewPager2 rvRank;

  public final RecyclerView rvSubItem;

  public final ControlTextView tvClaim;

  public final SpecialNicknameView tvSelfNickname;

  public final ControlTextView tvSelfRank;

  public final ControlTextView tvSelfValue;

  public final LinearLayout viewSelf;

  public final LiveIcoLayout viewSelfIco;

  public final LiveLevelLayout viewSelfLevel;

  /**
   * This is private, so only bind creates instances, after it has found every argument non-null.
   */
  private FragmentRankItemBinding(FrameLayout rootView, CircleImageView ivSelfAvatar,
      ImageView ivSelfNoble, SwipeRefreshLayout refreshView,
      RecyclerViewAtViewPager2 rvRank, RecyclerView rvSubItem,
      ControlTextView tvClaim, SpecialNicknameView tvSelfNickname,
      ControlTextView tvSelfRank, ControlTextView tvSelfValue,
      LinearLayout viewSelf, LiveIcoLayout viewSelfIco,
      LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfNoble = ivSelfNoble;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.rvSubItem = rvSubItem;
    this.tvClaim = tvClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewSelf = viewSelf;
    this.viewSelfIco = viewSelfIco;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRankItemBinding inflate(LayoutInflater inflater) {
    // This passes no parent and does not attach, so the caller must place getRoot() into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static FragmentRankItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToRoot false, so root is the layout's own top view; parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_rank_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRankItemBinding bind(View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view for the code after this block.
    missingId: {
      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfNoble;
      ImageView ivSelfNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNoble == null) {
        break missingId;
      }

      id = R.id.refreshView;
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
      RecyclerView rvSubItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSubItem == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      // tvSelfNickname has a tv prefix, but it must be a SpecialNicknameView; a view of another
      // class under this ID throws ClassCastException at this assignment.
      SpecialNicknameView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfIco;
      LiveIcoLayout viewSelfIco = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfIco == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // The root cast runs last, so if the root is not a FrameLayout, this is reported only after
      // every child lookup succeeds.
      return new FragmentRankItemBinding((FrameLayout) rootView, ivSelfAvatar, ivSelfNoble,
          refreshView, rvRank, rvSubItem, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue,
          viewSelf, viewSelfIco, viewSelfLevel);
    }
    // For example, if all lookups up to viewSelf succeed but viewSelfIco is missing, id holds
    // R.id.viewSelfIco and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
