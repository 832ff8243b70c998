/*
 * Binds a list-item layout, whose top view is a LinearLayout, to typed references for its thirteen
 * child views so callers can reach them without repeated lookups. A caller gets an instance from
 * inflate, which builds the layout from its resource and passes the result to bind, or calls bind
 * directly on a view that is already inflated. bind looks up each child in a fixed order and
 * throws at the first one it cannot find. Only when all are found does it call the private
 * constructor, so every public field is set once and is never null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class LayoutClubStreamerItemBinding implements ViewBinding {
  /**
   * This is the view given to bind. getRoot returns it, and it is the view a caller places on
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvCharmsLabel;

  @NonNull
  public final ControlTextView tvHost;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  private LayoutClubStreamerItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel,
      @NonNull ImageView ivCountry, @NonNull ImageView ivLiveIcon, @NonNull ImageView ivMore,
      @NonNull ImageView ivTag, @NonNull ImageView ivVipLevel, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvCharmsLabel, @NonNull ControlTextView tvHost,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender,
      @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivCountry = ivCountry;
    this.ivLiveIcon = ivLiveIcon;
    this.ivMore = ivMore;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvCharms = tvCharms;
    this.tvCharmsLabel = tvCharmsLabel;
    this.tvHost = tvHost;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root gets no layout params from a parent and is attached to
   * nothing.
   */
  @NonNull
  public static LayoutClubStreamerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because the true branch calls parent.addView
   * and would throw NullPointerException.
   */
  @NonNull
  public static LayoutClubStreamerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so this call returns the
    // layout's own root rather than the parent, and bind needs that root. Passing parent still
    // lets the root take layout params that fit the parent.
    View root = inflater.inflate(R.layout.layout_club_streamer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and the first missing view stops the rest. If tvHost is
   * absent, the ten views before it are found, id is left at R.id.tvHost, and the message reads
   * "Missing required view with ID: <package>:id/tvHost".
   */
  @NonNull
  public static LayoutClubStreamerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, which is reported if that view is missing.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the error path
    // below it.
    missingId: {
      id = R.id.avatarFrameView;
      // findChildViewById returns null when no view under rootView has the ID. The cast throws
      // ClassCastException if the view found is of another class, and the null check does not
      // catch that.
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivAnchorLevel;
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = (LiveItemStreamerLevelViewNoBg) ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvCharmsLabel;
      ControlTextView tvCharmsLabel = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharmsLabel == null) {
        break missingId;
      }

      id = R.id.tvHost;
      ControlTextView tvHost = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = (MedalIcoLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new LayoutClubStreamerItemBinding((LinearLayout) rootView, avatarFrameView,
          ivAnchorLevel, ivCountry, ivLiveIcon, ivMore, ivTag, ivVipLevel, tvCharms, tvCharmsLabel,
          tvHost, tvNickname, viewGender, viewMedalIco);
    }
    // getResourceName turns the numeric ID back into its "package:type/name" form so the message
    // names the view. It throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
