/*
 * Inflates the fragment_club_empty layout and keeps typed references to its views, so callers use
 * fields instead of repeated id lookups. Both inflate overloads hand the new hierarchy to bind,
 * which resolves twenty-one child ids in a fixed order and builds an instance only when every one
 * is found. viewRoot is not looked up; it is the root itself. Instances are immutable holders that
 * share the view tree with whoever attaches getRoot(). A layout lacking any listed id, or whose
 * root is not a FrameLayout, makes bind throw instead of returning.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through
 * getRoot() without knowing this layout's fields.
 */
public final class FragmentClubEmptyBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and exposed through getRoot(); bind passes the
   * same object as viewRoot, so the two always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RoundedImageView ivClubAvatar1;

  @NonNull
  public final RoundedImageView ivClubAvatar2;

  @NonNull
  public final RoundedImageView ivClubAvatar3;

  @NonNull
  public final ImageView ivClubBg;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llClub;

  @NonNull
  public final LinearLayout llMenuCreate;

  @NonNull
  public final LinearLayout llMenuJoin;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LiveSwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvNotice;

  @NonNull
  public final ControlTextView tvWord;

  @NonNull
  public final FrameLayout viewClubRank;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final LinearLayout viewPopup;

  /**
   * Not a separate child: bind casts rootView and passes it here, so changes made through viewRoot
   * also show on getRoot().
   */
  @NonNull
  public final FrameLayout viewRoot;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * present; the constructor just stores the references and performs no checks of its own.
   */
  private FragmentClubEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundedImageView ivClubAvatar1, @NonNull RoundedImageView ivClubAvatar2,
      @NonNull RoundedImageView ivClubAvatar3, @NonNull ImageView ivClubBg,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivTip, @NonNull LinearLayout llClub,
      @NonNull LinearLayout llMenuCreate, @NonNull LinearLayout llMenuJoin,
      @NonNull FrameLayout pnlHeader, @NonNull RecyclerView recyclerView,
      @NonNull LiveSwipeRefreshLayout refreshView, @NonNull ControlTextView tvFans,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvNotice, @NonNull ControlTextView tvWord,
      @NonNull FrameLayout viewClubRank, @NonNull LinearLayout viewContent,
      @NonNull LinearLayout viewPopup, @NonNull FrameLayout viewRoot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClubAvatar1 = ivClubAvatar1;
    this.ivClubAvatar2 = ivClubAvatar2;
    this.ivClubAvatar3 = ivClubAvatar3;
    this.ivClubBg = ivClubBg;
    this.ivImage = ivImage;
    this.ivTip = ivTip;
    this.llClub = llClub;
    this.llMenuCreate = llMenuCreate;
    this.llMenuJoin = llMenuJoin;
    this.pnlHeader = pnlHeader;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvFans = tvFans;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
    this.tvWord = tvWord;
    this.viewClubRank = viewClubRank;
    this.viewContent = viewContent;
    this.viewPopup = viewPopup;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentClubEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, but parent is still passed so it can supply layout
   * params for the root. When attachToParent is true, parent must be non-null because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentClubEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_club_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout missing a required id throws after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Each step stores the id first and then looks it up, so when a lookup returns null the labeled
   * block is left with id naming the failed view. For example, if ivClubAvatar2 is absent, ivBack
   * and ivClubAvatar1 resolve, id becomes R.id.ivClubAvatar2, the break skips all later lookups,
   * and the exception names that resource. Only the first missing id is ever reported.
   */
  @NonNull
  public static FragmentClubEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById yields null rather than throwing when no view under rootView has this
      // id, and that null result drives the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar1;
      RoundedImageView ivClubAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar2;
      RoundedImageView ivClubAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivClubAvatar3;
      RoundedImageView ivClubAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivClubAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivClubBg;
      ImageView ivClubBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClubBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llClub;
      LinearLayout llClub = ViewBindings.findChildViewById(rootView, id);
      if (llClub == null) {
        break missingId;
      }

      id = R.id.llMenuCreate;
      LinearLayout llMenuCreate = ViewBindings.findChildViewById(rootView, id);
      if (llMenuCreate == null) {
        break missingId;
      }

      id = R.id.llMenuJoin;
      LinearLayout llMenuJoin = ViewBindings.findChildViewById(rootView, id);
      if (llMenuJoin == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvWord;
      ControlTextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      id = R.id.viewClubRank;
      FrameLayout viewClubRank = ViewBindings.findChildViewById(rootView, id);
      if (viewClubRank == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewPopup;
      LinearLayout viewPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewPopup == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a FrameLayout fails here with
      // ClassCastException before any instance exists.
      FrameLayout viewRoot = (FrameLayout) rootView;

      // Reached only after all twenty-one lookups succeeded, so every argument honors its @NonNull
      // annotation.
      return new FragmentClubEmptyBinding((FrameLayout) rootView, ivBack, ivClubAvatar1,
          ivClubAvatar2, ivClubAvatar3, ivClubBg, ivImage, ivTip, llClub, llMenuCreate, llMenuJoin,
          pnlHeader, recyclerView, refreshView, tvFans, tvId, tvName, tvNotice, tvWord, viewClubRank,
          viewContent, viewPopup, viewRoot);
    }
    // Turns the numeric id into its package:type/name resource string so the message is readable;
    // getResourceName itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
