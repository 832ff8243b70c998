/*
 * Binds a live effect overlay layout, whose root is a FrameLayout, to typed references for
 * twenty-two child views. These include broadcast, entrance, reward, PK and lucky-bag views, SVGA
 * image views and AnimView players. Both inflate overloads create the view tree and pass its root
 * to bind. bind fetches each child by ID in field order and builds the binding only when none is
 * missing. Unlike the other bindings, no field here is the root itself: the root is reachable only
 * through getRoot.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.LuckyBagRainView;
import com.daltador.alive.ui.view.live.FansIntoView;
import com.daltador.alive.ui.view.live.FrameAnimView;
import com.daltador.alive.ui.view.live.LiangAnimTextLayout;
import com.daltador.alive.ui.view.live.LiangAnimView;
import com.daltador.alive.ui.view.live.LiveBroadcastView;
import com.daltador.alive.ui.view.live.LiveGuardianIntoView;
import com.daltador.alive.ui.view.live.LivePKGuideView;
import com.daltador.alive.ui.view.live.LivePoorEffectView;
import com.daltador.alive.ui.view.live.LuckAnimLayout;
import com.daltador.alive.ui.view.live.MultiPKEffectGiftView;
import com.daltador.alive.ui.view.live.NobleIntoView;
import com.daltador.alive.ui.view.live.PreciousGiftInfoLayout;
import com.daltador.alive.ui.view.live.RewardAnimTextLayout;
import com.daltador.alive.ui.view.live.RewardAnimView;
import com.daltador.alive.ui.view.live.RewardGiftLayout;
import com.daltador.alive.ui.view.live.VipIntoView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

/**
 * Only holds view references: it starts, stops and configures nothing, so driving the effect views
 * is up to the caller.
 */
public final class FragmentLiveEffectBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveBroadcastView broadcast;

  @NonNull
  public final FansIntoView fansIntoLayout;

  @NonNull
  public final LiveGuardianIntoView guardianIntoLayout;

  @NonNull
  public final FrameAnimView ivFrameAnim;

  @NonNull
  public final LiangAnimView ivLiangAnim;

  @NonNull
  public final RewardAnimView ivRewardAnim;

  @NonNull
  public final LiangAnimTextLayout liangAnimTextLayout;

  @NonNull
  public final LuckyBagRainView luckyBagRain;

  @NonNull
  public final MultiPKEffectGiftView multiPkEffectGiftLayout;

  @NonNull
  public final NobleIntoView nobleIntoLayout;

  /**
   * Two fields share the AnimView type. Each comes from its own ID (playeInvestorIntor and
   * player), so the assignment order in bind must match the constructor's parameter order.
   */
  @NonNull
  public final AnimView playeInvestorIntor;

  @NonNull
  public final AnimView player;

  @NonNull
  public final LivePoorEffectView poorEffect;

  @NonNull
  public final PreciousGiftInfoLayout preciousGiftLayout;

  @NonNull
  public final RewardAnimTextLayout rewardAnimTextLayout;

  /**
   * Three fields share the SVGAImageView type. As with the AnimView pair, only their separate IDs
   * and argument positions keep them apart.
   */
  @NonNull
  public final SVGAImageView svgaInvestorInto;

  @NonNull
  public final SVGAImageView svgaLuckBigReward;

  @NonNull
  public final SVGAImageView svgaRedEnvelopes;

  @NonNull
  public final LuckAnimLayout viewLuckAnim;

  @NonNull
  public final LivePKGuideView viewPkGuide;

  @NonNull
  public final RewardGiftLayout viewRewards;

  @NonNull
  public final VipIntoView vipIntoLayout;

  /**
   * Private. bind calls it only after every lookup succeeds, and the twenty-three arguments must
   * stay in declaration order, because same-typed views would otherwise be silently swapped.
   */
  private FragmentLiveEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LiveBroadcastView broadcast, @NonNull FansIntoView fansIntoLayout,
      @NonNull LiveGuardianIntoView guardianIntoLayout, @NonNull FrameAnimView ivFrameAnim,
      @NonNull LiangAnimView ivLiangAnim, @NonNull RewardAnimView ivRewardAnim,
      @NonNull LiangAnimTextLayout liangAnimTextLayout, @NonNull LuckyBagRainView luckyBagRain,
      @NonNull MultiPKEffectGiftView multiPkEffectGiftLayout,
      @NonNull NobleIntoView nobleIntoLayout, @NonNull AnimView playeInvestorIntor,
      @NonNull AnimView player, @NonNull LivePoorEffectView poorEffect,
      @NonNull PreciousGiftInfoLayout preciousGiftLayout,
      @NonNull RewardAnimTextLayout rewardAnimTextLayout,
      @NonNull SVGAImageView svgaInvestorInto, @NonNull SVGAImageView svgaLuckBigReward,
      @NonNull SVGAImageView svgaRedEnvelopes, @NonNull LuckAnimLayout viewLuckAnim,
      @NonNull LivePKGuideView viewPkGuide, @NonNull RewardGiftLayout viewRewards,
      @NonNull VipIntoView vipIntoLayout) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.fansIntoLayout = fansIntoLayout;
    this.guardianIntoLayout = guardianIntoLayout;
    this.ivFrameAnim = ivFrameAnim;
    this.ivLiangAnim = ivLiangAnim;
    this.ivRewardAnim = ivRewardAnim;
    this.liangAnimTextLayout = liangAnimTextLayout;
    this.luckyBagRain = luckyBagRain;
    this.multiPkEffectGiftLayout = multiPkEffectGiftLayout;
    this.nobleIntoLayout = nobleIntoLayout;
    this.playeInvestorIntor = playeInvestorIntor;
    this.player = player;
    this.poorEffect = poorEffect;
    this.preciousGiftLayout = preciousGiftLayout;
    this.rewardAnimTextLayout = rewardAnimTextLayout;
    this.svgaInvestorInto = svgaInvestorInto;
    this.svgaLuckBigReward = svgaLuckBigReward;
    this.svgaRedEnvelopes = svgaRedEnvelopes;
    this.viewLuckAnim = viewLuckAnim;
    this.viewPkGuide = viewPkGuide;
    this.viewRewards = viewRewards;
    this.vipIntoLayout = vipIntoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout root, not the parent. A requested attach is
    // then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding wraps the new layout root.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break carries the ID of the first missing view out of this block to the throw. The return
    // inside is reached only when every check passes.
    missingId: {
      id = R.id.broadcast;
      // The generic lookup casts to the declared type, so a view of another class in the layout
      // gives a ClassCastException rather than a null.
      LiveBroadcastView broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.fans_into_layout;
      FansIntoView fansIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansIntoLayout == null) {
        break missingId;
      }

      id = R.id.guardian_into_layout;
      LiveGuardianIntoView guardianIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (guardianIntoLayout == null) {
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

      id = R.id.luckyBagRain;
      LuckyBagRainView luckyBagRain = ViewBindings.findChildViewById(rootView, id);
      if (luckyBagRain == null) {
        break missingId;
      }

      id = R.id.multi_pk_effect_gift_layout;
      // This and the other custom view types are resolved only by the lookup's cast. A layout
      // entry of a different type would fail here, not later in use.
      MultiPKEffectGiftView multiPkEffectGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiPkEffectGiftLayout == null) {
        break missingId;
      }

      id = R.id.noble_into_layout;
      NobleIntoView nobleIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nobleIntoLayout == null) {
        break missingId;
      }

      id = R.id.playeInvestorIntor;
      // Checked before player. If both are missing, only playeInvestorIntor is named in the
      // exception.
      AnimView playeInvestorIntor = ViewBindings.findChildViewById(rootView, id);
      if (playeInvestorIntor == null) {
        break missingId;
      }

      id = R.id.player;
      AnimView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.poorEffect;
      LivePoorEffectView poorEffect = ViewBindings.findChildViewById(rootView, id);
      if (poorEffect == null) {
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

      // The three SVGA lookups run in the order svgaInvestorInto, svgaLuckBigReward,
      // svgaRedEnvelopes, which fixes which one is reported when several are absent.
      id = R.id.svgaInvestorInto;
      SVGAImageView svgaInvestorInto = ViewBindings.findChildViewById(rootView, id);
      if (svgaInvestorInto == null) {
        break missingId;
      }

      id = R.id.svgaLuckBigReward;
      SVGAImageView svgaLuckBigReward = ViewBindings.findChildViewById(rootView, id);
      if (svgaLuckBigReward == null) {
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

      id = R.id.viewPkGuide;
      LivePKGuideView viewPkGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewPkGuide == null) {
        break missingId;
      }

      id = R.id.viewRewards;
      RewardGiftLayout viewRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRewards == null) {
        break missingId;
      }

      // Last lookup. Its success is the final condition for building the binding.
      id = R.id.vip_into_layout;
      VipIntoView vipIntoLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipIntoLayout == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentLiveEffectBinding((FrameLayout) rootView, broadcast, fansIntoLayout,
          guardianIntoLayout, ivFrameAnim, ivLiangAnim, ivRewardAnim, liangAnimTextLayout,
          luckyBagRain, multiPkEffectGiftLayout, nobleIntoLayout, playeInvestorIntor, player,
          poorEffect, preciousGiftLayout, rewardAnimTextLayout, svgaInvestorInto,
          svgaLuckBigReward, svgaRedEnvelopes, viewLuckAnim, viewPkGuide, viewRewards,
          vipIntoLayout);
    }
    // For example, a missing poorEffect leaves id as R.id.poorEffect, and the message names that
    // resource. Views later in the order are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
