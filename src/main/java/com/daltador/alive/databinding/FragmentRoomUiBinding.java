/*
 * Gives the room screen layout typed access to its thirty required child views. Both inflate
 * overloads load the layout and pass its root to bind, and a caller that already holds an inflated
 * view calls bind directly. bind finds every child in a fixed order and hands them all to the
 * private constructor. An instance exists only when all thirty were found, so each field is
 * non-null and final. The binding stores references only; all view state stays in the view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveAdView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.daltador.alive.ui.view.live.RoomPoorEffectView;
import com.daltador.alive.ui.view.room_view.PKZoomView;

public final class FragmentRoomUiBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns this same object, and it is
   * the view to place in a hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCover;

  @NonNull
  public final FrameLayout frameChatMessage;

  @NonNull
  public final FrameLayout framePKPanel;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivChatMessage;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so any view class may carry this id in the layout, but callers see only
   * View methods without a cast.
   */
  @NonNull
  public final View ivCoverShadow;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivMuteAll;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final RoomPoorEffectView poorEffect;

  @NonNull
  public final RecyclerView recyclerViewJoin;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final RecyclerView recyclerViewUser;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvRoomOnline;

  @NonNull
  public final LiveAdView viewAd;

  /**
   * Like ivCoverShadow, kept as a plain View, so the layout is free to use any view class here.
   */
  @NonNull
  public final View viewDot;

  @NonNull
  public final ImageView viewFollow;

  @NonNull
  public final LinearLayout viewMid;

  @NonNull
  public final PKZoomView viewPkZoom;

  @NonNull
  public final RewardGiftLayout viewRewards;

  @NonNull
  public final LiveChatView viewRoomChat;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; the constructor
   * itself checks nothing and only stores the references.
   */
  private FragmentRoomUiBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCover,
      @NonNull FrameLayout frameChatMessage, @NonNull FrameLayout framePKPanel,
      @NonNull ImageView ivAudio, @NonNull ImageView ivChat, @NonNull ImageView ivChatMessage,
      @NonNull ImageView ivCover, @NonNull View ivCoverShadow, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivExit, @NonNull ImageView ivGift, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMute, @NonNull ImageView ivMuteAll, @NonNull ImageView ivNotice,
      @NonNull RoomPoorEffectView poorEffect, @NonNull RecyclerView recyclerViewJoin,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull RecyclerView recyclerViewUser,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvRoomOnline,
      @NonNull LiveAdView viewAd, @NonNull View viewDot, @NonNull ImageView viewFollow,
      @NonNull LinearLayout viewMid, @NonNull PKZoomView viewPkZoom,
      @NonNull RewardGiftLayout viewRewards, @NonNull LiveChatView viewRoomChat) {
    this.rootView = rootView;
    this.cvCover = cvCover;
    this.frameChatMessage = frameChatMessage;
    this.framePKPanel = framePKPanel;
    this.ivAudio = ivAudio;
    this.ivChat = ivChat;
    this.ivChatMessage = ivChatMessage;
    this.ivCover = ivCover;
    this.ivCoverShadow = ivCoverShadow;
    this.ivEmoji = ivEmoji;
    this.ivExit = ivExit;
    this.ivGift = ivGift;
    this.ivMusic = ivMusic;
    this.ivMute = ivMute;
    this.ivMuteAll = ivMuteAll;
    this.ivNotice = ivNotice;
    this.poorEffect = poorEffect;
    this.recyclerViewJoin = recyclerViewJoin;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.recyclerViewUser = recyclerViewUser;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvRoomOnline = tvRoomOnline;
    this.viewAd = viewAd;
    this.viewDot = viewDot;
    this.viewFollow = viewFollow;
    this.viewMid = viewMid;
    this.viewPkZoom = viewPkZoom;
    this.viewRewards = viewRewards;
    this.viewRoomChat = viewRoomChat;
  }

  /**
   * Returns the stored root, not a copy, so adding it to or removing it from a parent moves every
   * bound child with it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is built detached and its layout attributes have no parent to
   * resolve against; the caller attaches getRoot itself.
   */
  @NonNull
  public static FragmentRoomUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToParent is false, so the inflater can build parent-suited
    // layout params while attaching stays under this method's control. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_room_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required view is missing the root is
    // already in the parent when bind throws.
    return bind(root);
  }

  /**
   * ViewBindings searches the children of rootView, returning null when rootView is not a
   * ViewGroup, in which case the very first lookup fails. Each result is assigned to a local of
   * its declared type. A view of the wrong class therefore throws ClassCastException at that
   * assignment instead of being reported as missing.
   */
  @NonNull
  public static FragmentRoomUiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // Any break leaves this block, skips the return and reaches the error path with id still
    // naming the view that failed. Example: if every lookup before ivGift succeeds and ivGift is
    // null, id holds R.id.ivGift, the remaining lookups never run, and only ivGift is named.
    missingId: {
      id = R.id.cvCover;
      CardView cvCover = ViewBindings.findChildViewById(rootView, id);
      if (cvCover == null) {
        break missingId;
      }

      id = R.id.frameChatMessage;
      FrameLayout frameChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (frameChatMessage == null) {
        break missingId;
      }

      id = R.id.framePKPanel;
      FrameLayout framePKPanel = ViewBindings.findChildViewById(rootView, id);
      if (framePKPanel == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivChatMessage;
      ImageView ivChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivChatMessage == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverShadow;
      View ivCoverShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverShadow == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivMusic;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivMuteAll;
      ImageView ivMuteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteAll == null) {
        break missingId;
      }

      id = R.id.ivNotice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.poorEffect;
      RoomPoorEffectView poorEffect = ViewBindings.findChildViewById(rootView, id);
      if (poorEffect == null) {
        break missingId;
      }

      id = R.id.recyclerViewJoin;
      RecyclerView recyclerViewJoin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewJoin == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.recyclerViewUser;
      RecyclerView recyclerViewUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUser == null) {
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

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRoomOnline;
      ControlTextView tvRoomOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomOnline == null) {
        break missingId;
      }

      id = R.id.viewAd;
      LiveAdView viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewFollow;
      ImageView viewFollow = ViewBindings.findChildViewById(rootView, id);
      if (viewFollow == null) {
        break missingId;
      }

      id = R.id.viewMid;
      LinearLayout viewMid = ViewBindings.findChildViewById(rootView, id);
      if (viewMid == null) {
        break missingId;
      }

      id = R.id.viewPkZoom;
      PKZoomView viewPkZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewPkZoom == null) {
        break missingId;
      }

      id = R.id.viewRewards;
      RewardGiftLayout viewRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRewards == null) {
        break missingId;
      }

      id = R.id.viewRoomChat;
      LiveChatView viewRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomChat == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The cast still throws
      // ClassCastException if rootView is a ViewGroup other than ConstraintLayout, even though
      // every child was found.
      return new FragmentRoomUiBinding((ConstraintLayout) rootView, cvCover, frameChatMessage,
          framePKPanel, ivAudio, ivChat, ivChatMessage, ivCover, ivCoverShadow, ivEmoji, ivExit,
          ivGift, ivMusic, ivMute, ivMuteAll, ivNotice, poorEffect, recyclerViewJoin,
          recyclerViewSpeak, recyclerViewUser, tvId, tvName, tvRank, tvRoomOnline, viewAd, viewDot,
          viewFollow, viewMid, viewPkZoom, viewRewards, viewRoomChat);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry, so
    // the message names the failed view instead of a number. It throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
