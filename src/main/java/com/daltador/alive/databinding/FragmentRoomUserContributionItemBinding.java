/*
 * Gives typed access to the views of the fragment_room_user_contribution_item layout: a
 * SwipeRefreshLayout, a RecyclerView and a group of Self views (avatar, gender and noble images,
 * nickname, rank text, level). inflate builds the layout and hands it to bind, and bind can also
 * be called on a view inflated elsewhere. bind looks up all ten children by id in a fixed order
 * and returns a binding only when every one of them exists.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRoomUserContributionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageWithTextView imgSelfTxt;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivSelfGender;

  @NonNull
  public final ImageView ivSelfNoble;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final SpecialNicknameView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfRank;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final LiveLevelLayout viewSelfLevel;

  /**
   * Private, so instances come only from bind, which passes a child only after checking that it is
   * non-null.
   */
  private FragmentRoomUserContributionItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageWithTextView imgSelfTxt, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivSelfGender, @NonNull ImageView ivSelfNoble,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvRank,
      @NonNull SpecialNicknameView tvSelfNickname, @NonNull ControlTextView tvSelfRank,
      @NonNull LinearLayout viewSelf, @NonNull LiveLevelLayout viewSelfLevel) {
    this.rootView = rootView;
    this.imgSelfTxt = imgSelfTxt;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivSelfGender = ivSelfGender;
    this.ivSelfNoble = ivSelfNoble;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfRank = tvSelfRank;
    this.viewSelf = viewSelf;
    this.viewSelfLevel = viewSelfLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so LayoutInflater builds no layout params for the root and
    // nothing is attached; the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent rather
    // than the inflated root, and bind needs the root; a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_room_user_contribution_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null then, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomUserContributionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      id = R.id.imgSelfTxt;
      // The casts check the class of each found view; a view with the right id but another class
      // raises ClassCastException rather than the missing-view error.
      ImageWithTextView imgSelfTxt = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgSelfTxt == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      CircleImageView ivSelfAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivSelfGender;
      ImageView ivSelfGender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfGender == null) {
        break missingId;
      }

      id = R.id.ivSelfNoble;
      ImageView ivSelfNoble = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelfNoble == null) {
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

      id = R.id.tvSelfNickname;
      SpecialNicknameView tvSelfNickname = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfRank;
      ControlTextView tvSelfRank = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelfRank == null) {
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

      // Reached only when all ten lookups succeeded; the cast also requires the layout root to be
      // a FrameLayout.
      return new FragmentRoomUserContributionItemBinding((FrameLayout) rootView, imgSelfTxt,
          ivSelfAvatar, ivSelfGender, ivSelfNoble, refreshView, rvRank, tvSelfNickname, tvSelfRank,
          viewSelf, viewSelfLevel);
    }
    // Example: with imgSelfTxt and ivSelfAvatar present but no ivSelfGender, the third check
    // breaks out with id = R.id.ivSelfGender, so the name here reads like package:id/ivSelfGender
    // and the remaining seven views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets bind and both inflate overloads promise a non-null
    // result whose fields are all set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
