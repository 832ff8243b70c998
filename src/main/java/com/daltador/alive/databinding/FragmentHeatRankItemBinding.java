/*
 * Binds the fragment_heat_rank_item layout to nine typed fields under a FrameLayout root. These
 * are a SwipeRefreshLayout, a RecyclerView, and a LinearLayout with avatar, nickname, rank, value,
 * claim and level views. Both inflate overloads end in bind, which looks up all nine children and
 * then calls the private constructor. So a binding is built only when the whole set is present.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHeatRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  /**
   * Private: only bind calls it, with every argument already found non-null.
   */
  private FragmentHeatRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivSelfAvatar, @NonNull SwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvRank, @NonNull ControlTextView tvClaim,
      @NonNull ControlTextView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull ControlTextView tvSelfValue, @NonNull LinearLayout viewSelf,
      @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.ivSelfAvatar = ivSelfAvatar;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.tvClaim = tvClaim;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.tvSelfValue = tvSelfValue;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeatRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be read
    // against, and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeatRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can build layout params for the root. attachToRoot is false, so
    // the call returns the root rather than the parent. Attaching happens below only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heat_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeatRankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nine lookups run in field order, and the block is left at the first null. For example,
    // if tvClaim is absent, the avatar, refresh and list views are found, id holds R.id.tvClaim,
    // and the later five views are never looked up.
    missingId: {
      id = R.id.ivSelfAvatar;
      // findChildViewById searches the descendants of rootView, so the view may sit inside
      // viewSelf rather than directly under the root.
      CircleImageView ivSelfAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfLevel;
      LiveLevelLayout viewSelfLevel = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewSelfLevel == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentHeatRankItemBinding((FrameLayout) rootView, ivSelfAvatar, refreshView,
          rvRank, tvClaim, tvSelfNickname, tvSelfRank, tvSelfValue, viewSelf, viewSelfLevel);
    }
    // Reached only by a break. The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
