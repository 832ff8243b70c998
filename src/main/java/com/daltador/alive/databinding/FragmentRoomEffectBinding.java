/*
 * Wraps the fragment_room_effect layout, a FrameLayout root holding seventeen typed views. Three
 * of them are SVGAImageView from the SVGA player library, and the other fourteen are the app's own
 * view classes. Both inflate overloads end in bind, which looks up the seventeen IDs one after
 * another. bind either builds the binding with all of them or stops at the first missing one and
 * throws its resource name. Callers get the stack through getRoot and drive each view through its
 * public final field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.InvestorIntoView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveDanmuView;
import com.daltador.alive.ui.view.live.LiveNobleDanmuBroadcastLayout;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RoomBroadcastView;
import com.daltador.alive.ui.view.live.RoomMemberIntoView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentRoomEffectBinding implements ViewBinding {
  /**
   * Private, and returned only through getRoot as the FrameLayout required by the ViewBinding
   * contract.
   */
  private final FrameLayout rootView;

  public final RoomBroadcastView broadcast;

  public final LiveDanmuView danmu;

  public final InvestorIntoView investorIntoLayout;

  public final FrameAnimView ivFrameAnim;

  public final LiangAnimView ivLiangAnim;

  public final RewardAnimView ivRewardAnim;

  public final LiangAnimTextLayout liangAnimTextLayout;

  public final NobleIntoView nobleIntoLayout;

  public final PreciousGiftInfoLayout preciousGiftLayout;

  public final RewardAnimTextLayout rewardAnimTextLayout;

  public final RoomMemberIntoView roomMemberIntoLayout;

  /**
   * svgaFrame, svgaInvestorInto and svgaRedEnvelopes share one type, so only the IDs used in bind
   * tell them apart.
   */
  public final SVGAImageView svgaFrame;

  public final SVGAImageView svgaInvestorInto;

  public final SVGAImageView svgaRedEnvelopes;

  public final LuckAnimLayout viewLuckAnim;

  public final LiveNobleDanmuBroadcastLayout viewNobleBroadcast;

  public final LivePKGuideView viewPkGuide;

  /**
   * Parameters are positional, and the three SVGAImageView ones cannot be told apart by type. The
   * argument order in bind must match this list, because a swap would compile and quietly give
   * each field the wrong view.
   */
  private FragmentRoomEffectBinding(FrameLayout rootView,
      RoomBroadcastView broadcast, LiveDanmuView danmu,
      InvestorIntoView investorIntoLayout, FrameAnimView ivFrameAnim,
      LiangAnimView ivLiangAnim, RewardAnimView ivRewardAnim,
      LiangAnimTextLayout liangAnimTextLayout, NobleIntoView nobleIntoLayout,
      PreciousGiftInfoLayout preciousGiftLayout,
      RewardAnimTextLayout rewardAnimTextLayout,
      RoomMemberIntoView roomMemberIntoLayout, SVGAImageView svgaFrame,
      SVGAImageView svgaInvestorInto, SVGAImageView svgaRedEnvelopes,
      LuckAnimLayout viewLuckAnim, LiveNobleDanmuBroadcastLayout viewNobleBroadcast,
      LivePKGuideView viewPkGuide) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.danmu = danmu;
    this.investorIntoLayout = investorIntoLayout;
    this.ivFrameAnim = ivFrameAnim;
    this.ivLiangAnim = ivLiangAnim;
    this.ivRewardAnim = ivRewardAnim;
    this.liangAnimTextLayout = liangAnimTextLayout;
    this.nobleIntoLayout = nobleIntoLayout;
    this.preciousGiftLayout = preciousGiftLayout;
    this.rewardAnimTextLayout = rewardAnimTextLayout;
    this.roomMemberIntoLayout = roomMemberIntoLayout;
    this.svgaFrame = svgaFrame;
    this.svgaInvestorInto = svgaInvestorInto;
    this.svgaRedEnvelopes = svgaRedEnvelopes;
    this.viewLuckAnim = viewLuckAnim;
    this.viewNobleBroadcast = viewNobleBroadcast;
    this.viewPkGuide = viewPkGuide;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRoomEffectBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which is the only combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  public static FragmentRoomEffectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params and returns the
    // FrameLayout root itself, not the parent.
    View root = inflater.inflate(R.layout.fragment_room_effect, parent, false);
    // parent must be non-null here, because addView on a null parent throws a NullPointerException
    // before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen lookups in declaration order. Each ViewBindings.findChildViewById call searches
   * below rootView for one ID and returns null when it is not found. The first null ends the
   * labeled block, so later IDs are never searched.
   */
  public static FragmentRoomEffectBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.broadcast;
      // findChildViewById is generic and its result type is inferred from this declaration. A view
      // of another class under this ID fails with ClassCastException at the assignment rather than
      // returning null.
      RoomBroadcastView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.danmu;
      LiveDanmuView danmu = ViewBindings.findChildViewById(rootView, id);
      if (danmu == null) {
        break missingId;
      }

      // IDs in this layout mix snake_case, as here, with camelCase, as in ivFrameAnim, while every
      // field is camelCase. Look up a view in the layout by its R.id name, not by its field name.
      id = R.id.investor_into_layout;
      InvestorIntoView investorIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (investorIntoLayout == null) {
        break missingId;
      }

      id = R.id.ivFrameAnim;
      FrameAnimView ivFrameAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAnim == null) {
        break missingId;
      }

      id = R.id.ivLiangAnim;
      LiangAnimView ivLiangAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivLiangAnim == null) {
        break missingId;
      }

      id = R.id.ivRewardAnim;
      RewardAnimView ivRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardAnim == null) {
        break missingId;
      }

      id = R.id.liang_anim_text_layout;
      LiangAnimTextLayout liangAnimTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (liangAnimTextLayout == null) {
        break missingId;
      }

      id = R.id.noble_into_layout;
      NobleIntoView nobleIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleIntoLayout == null) {
        break missingId;
      }

      id = R.id.precious_gift_layout;
      PreciousGiftInfoLayout preciousGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (preciousGiftLayout == null) {
        break missingId;
      }

      id = R.id.reward_anim_text_layout;
      RewardAnimTextLayout rewardAnimTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAnimTextLayout == null) {
        break missingId;
      }

      id = R.id.room_member_into_layout;
      RoomMemberIntoView roomMemberIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (roomMemberIntoLayout == null) {
        break missingId;
      }

      // The three SVGA lookups follow one another, so a missing svgaInvestorInto is reported only
      // when svgaFrame was found.
      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.svgaInvestorInto;
      SVGAImageView svgaInvestorInto = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvestorInto == null) {
        break missingId;
      }

      id = R.id.svgaRedEnvelopes;
      SVGAImageView svgaRedEnvelopes = ViewBindings.findChildViewById(rootView, id);
      if (svgaRedEnvelopes == null) {
        break missingId;
      }

      id = R.id.viewLuckAnim;
      LuckAnimLayout viewLuckAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewLuckAnim == null) {
        break missingId;
      }

      id = R.id.viewNobleBroadcast;
      // One of the longest lookups, but it follows the same rule: null here sends control straight
      // to the throw with id set to R.id.viewNobleBroadcast.
      LiveNobleDanmuBroadcastLayout viewNobleBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewNobleBroadcast == null) {
        break missingId;
      }

      id = R.id.viewPkGuide;
      LivePKGuideView viewPkGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPkGuide == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even after all seventeen
      // children were found.
      return new FragmentRoomEffectBinding((FrameLayout) rootView, broadcast, danmu,
          investorIntoLayout, ivFrameAnim, ivLiangAnim, ivRewardAnim, liangAnimTextLayout,
          nobleIntoLayout, preciousGiftLayout, rewardAnimTextLayout, roomMemberIntoLayout, svgaFrame,
          svgaInvestorInto, svgaRedEnvelopes, viewLuckAnim, viewNobleBroadcast, viewPkGuide);
    }
    // id still holds the ID of the failed lookup, so the message names exactly one view, the first
    // missing in declaration order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
