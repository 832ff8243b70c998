/*
 * Wraps the fragment_live_gift layout in a typed holder, so callers reach its views through final
 * fields instead of repeated findViewById calls. Control enters through inflate, which builds the
 * view tree from the layout, may attach it to a parent, and then hands the root to bind; bind can
 * also be called directly on a tree that already exists. bind looks up every required child by id,
 * wraps the twelve lHead views and viewGuideItem in their own nested bindings, and passes
 * everything to the private constructor, which only stores the references. If any id is absent,
 * bind throws instead of returning, so no binding object is ever created with a null field.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.LargeClickableImageView;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.LiveComboView;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SendBatchView;

/**
 * Every field is final and is assigned once in the private constructor, and the class is final, so
 * the set of references an instance holds cannot change after bind returns; the views themselves
 * stay mutable.
 */
public final class FragmentLiveGiftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is marked NonNull because bind throws rather than constructing an
   * instance when the matching id is not found.
   */
  @NonNull
  public final FrameLayout containerCombo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ConstraintLayout flFanClub;

  @NonNull
  public final ConstraintLayout flLevel;

  @NonNull
  public final FrameLayout flMic;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final ImageView ivGold;

  /**
   * Declared as LargeClickableImageView, so the layout element with this id must be that class or
   * a subclass; otherwise the typed assignment in bind fails with a ClassCastException rather than
   * a null.
   */
  @NonNull
  public final LargeClickableImageView ivPack;

  @NonNull
  public final LargeClickableImageView ivSetting;

  @NonNull
  public final ImageView ivSwipeUser;

  /**
   * lHead0 through lHead11 are twelve bindings of the same included layout type, one per lHead id,
   * so inner views are reached through these objects rather than through raw View fields; they are
   * declared in string order (0, 1, 10, 11, 2 … 9), so code that walks them must name each one
   * explicitly.
   */
  @NonNull
  public final LayoutGiftMicHeadBinding lHead0;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead1;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead10;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead11;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead2;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead3;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead4;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead5;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead6;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead7;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead8;

  @NonNull
  public final LayoutGiftMicHeadBinding lHead9;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final ProgressBar progressFanClub;

  @NonNull
  public final ProgressBar progressGrade;

  @NonNull
  public final RecyclerView recyclerViewNumSelect;

  /**
   * The plain and Old versions of the number-select list and its container are both required by
   * bind, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final RecyclerView recyclerViewNumSelectOld;

  @NonNull
  public final ControlTextView tvActionTitle;

  @NonNull
  public final ControlTextView tvActionTitleMe;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final ControlTextView tvComboNum;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvFanClubExp;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final TextView tvGiftToast;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final TextView tvJoinFansClub;

  @NonNull
  public final TextView tvJoinFansClubTip;

  @NonNull
  public final ControlTextView tvMicTitle;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvPocket;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvUnSend;

  @NonNull
  public final SendBatchView viewCombo;

  @NonNull
  public final LiveFansCardLayout viewFansCard;

  @NonNull
  public final FrameLayout viewFlSend;

  @NonNull
  public final GiftSendAnimLayout viewGiftSend;

  @NonNull
  public final ConstraintLayout viewGuide;

  /**
   * Holds a nested LayoutLiveGiftItemBinding built from the view with id viewGuideItem, not that
   * raw view.
   */
  @NonNull
  public final LayoutLiveGiftItemBinding viewGuideItem;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LiveComboView viewLiveCombo;

  @NonNull
  public final LinearLayout viewSelectNum;

  @NonNull
  public final LinearLayout viewSelectNumOld;

  @NonNull
  public final GiftSendRewardAnimView viewSendRewardAnim;

  @NonNull
  public final FrameLayout viewTip;

  /**
   * Does no checking of its own; bind is the only caller and guarantees every argument is
   * non-null. Arguments are positional and many share a type (twelve LayoutGiftMicHeadBinding,
   * many ControlTextView), so swapping two of the same type still compiles but silently assigns
   * the wrong view to a field.
   */
  private FragmentLiveGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerCombo, @NonNull FrameLayout flContainer,
      @NonNull ConstraintLayout flFanClub, @NonNull ConstraintLayout flLevel,
      @NonNull FrameLayout flMic, @NonNull FrameLayout flNormal, @NonNull ImageView ivGold,
      @NonNull LargeClickableImageView ivPack, @NonNull LargeClickableImageView ivSetting,
      @NonNull ImageView ivSwipeUser, @NonNull LayoutGiftMicHeadBinding lHead0,
      @NonNull LayoutGiftMicHeadBinding lHead1, @NonNull LayoutGiftMicHeadBinding lHead10,
      @NonNull LayoutGiftMicHeadBinding lHead11, @NonNull LayoutGiftMicHeadBinding lHead2,
      @NonNull LayoutGiftMicHeadBinding lHead3, @NonNull LayoutGiftMicHeadBinding lHead4,
      @NonNull LayoutGiftMicHeadBinding lHead5, @NonNull LayoutGiftMicHeadBinding lHead6,
      @NonNull LayoutGiftMicHeadBinding lHead7, @NonNull LayoutGiftMicHeadBinding lHead8,
      @NonNull LayoutGiftMicHeadBinding lHead9, @NonNull LinearLayout llSend,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llUser,
      @NonNull ProgressBar progressFanClub, @NonNull ProgressBar progressGrade,
      @NonNull RecyclerView recyclerViewNumSelect, @NonNull RecyclerView recyclerViewNumSelectOld,
      @NonNull ControlTextView tvActionTitle, @NonNull ControlTextView tvActionTitleMe,
      @NonNull TextView tvAllSelect, @NonNull ControlTextView tvComboNum,
      @NonNull ControlTextView tvExp, @NonNull ControlTextView tvFanClubExp,
      @NonNull ControlTextView tvGift, @NonNull TextView tvGiftToast,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvGrade,
      @NonNull TextView tvJoinFansClub, @NonNull TextView tvJoinFansClubTip,
      @NonNull ControlTextView tvMicTitle, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvPocket, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvSend, @NonNull ControlTextView tvTip,
      @NonNull ControlTextView tvUnSend, @NonNull SendBatchView viewCombo,
      @NonNull LiveFansCardLayout viewFansCard, @NonNull FrameLayout viewFlSend,
      @NonNull GiftSendAnimLayout viewGiftSend, @NonNull ConstraintLayout viewGuide,
      @NonNull LayoutLiveGiftItemBinding viewGuideItem, @NonNull LiveLevelLayout viewLevel,
      @NonNull LiveComboView viewLiveCombo, @NonNull LinearLayout viewSelectNum,
      @NonNull LinearLayout viewSelectNumOld, @NonNull GiftSendRewardAnimView viewSendRewardAnim,
      @NonNull FrameLayout viewTip) {
    // Plain reference stores in parameter order; nothing is copied or inspected here.
    this.rootView = rootView;
    this.containerCombo = containerCombo;
    this.flContainer = flContainer;
    this.flFanClub = flFanClub;
    this.flLevel = flLevel;
    this.flMic = flMic;
    this.flNormal = flNormal;
    this.ivGold = ivGold;
    this.ivPack = ivPack;
    this.ivSetting = ivSetting;
    this.ivSwipeUser = ivSwipeUser;
    this.lHead0 = lHead0;
    this.lHead1 = lHead1;
    this.lHead10 = lHead10;
    this.lHead11 = lHead11;
    this.lHead2 = lHead2;
    this.lHead3 = lHead3;
    this.lHead4 = lHead4;
    this.lHead5 = lHead5;
    this.lHead6 = lHead6;
    this.lHead7 = lHead7;
    this.lHead8 = lHead8;
    this.lHead9 = lHead9;
    this.llSend = llSend;
    this.llTab = llTab;
    this.llUser = llUser;
    this.progressFanClub = progressFanClub;
    this.progressGrade = progressGrade;
    this.recyclerViewNumSelect = recyclerViewNumSelect;
    this.recyclerViewNumSelectOld = recyclerViewNumSelectOld;
    this.tvActionTitle = tvActionTitle;
    this.tvActionTitleMe = tvActionTitleMe;
    this.tvAllSelect = tvAllSelect;
    this.tvComboNum = tvComboNum;
    this.tvExp = tvExp;
    this.tvFanClubExp = tvFanClubExp;
    this.tvGift = tvGift;
    this.tvGiftToast = tvGiftToast;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvJoinFansClub = tvJoinFansClub;
    this.tvJoinFansClubTip = tvJoinFansClubTip;
    this.tvMicTitle = tvMicTitle;
    this.tvNum = tvNum;
    this.tvPocket = tvPocket;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
    this.tvUnSend = tvUnSend;
    this.viewCombo = viewCombo;
    this.viewFansCard = viewFansCard;
    this.viewFlSend = viewFlSend;
    this.viewGiftSend = viewGiftSend;
    this.viewGuide = viewGuide;
    this.viewGuideItem = viewGuideItem;
    this.viewLevel = viewLevel;
    this.viewLiveCombo = viewLiveCombo;
    this.viewSelectNum = viewSelectNum;
    this.viewSelectNumOld = viewSelectNumOld;
    this.viewSendRewardAnim = viewSendRewardAnim;
    this.viewTip = viewTip;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers need no cast to use the root
   * as its real class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment; with a null parent the
   * inflater has nothing to build LayoutParams from, so the root's own layout size attributes are
   * not applied until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; on that path nothing dereferences it.
   */
  @NonNull
  public static FragmentLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: parent is passed only so the inflater can create
    // matching LayoutParams, and keeping attachment off makes inflate return the layout's own root
    // rather than the parent, which bind then casts to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_live_gift, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it directly
    // and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView above, so if it throws, the inflated tree is already attached to
    // parent.
    return bind(root);
  }

  /**
   * rootView must be the top-level FrameLayout of this layout; a different root type passes every
   * lookup and then fails at the cast in the final return with a ClassCastException.
   */
  @NonNull
  public static FragmentLiveGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported after the block.
    int id;
    // Every successful path ends in the return inside this block, so the statements after it run
    // only after a break, and at that point id holds the constant of the first view not found.
    missingId: {
      // id is set before each lookup rather than after, so that after a break it names the view
      // that failed, not the one before it.
      id = R.id.containerCombo;
      // findChildViewById returns null when no view with this id exists beneath rootView; its
      // result is cast to the declared variable type at assignment, so a view of the wrong class
      // throws a ClassCastException here instead of reaching the null check.
      FrameLayout containerCombo = ViewBindings.findChildViewById(rootView, id);
      if (containerCombo == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flFanClub;
      ConstraintLayout flFanClub = ViewBindings.findChildViewById(rootView, id);
      if (flFanClub == null) {
        break missingId;
      }

      id = R.id.flLevel;
      ConstraintLayout flLevel = ViewBindings.findChildViewById(rootView, id);
      if (flLevel == null) {
        break missingId;
      }

      id = R.id.flMic;
      FrameLayout flMic = ViewBindings.findChildViewById(rootView, id);
      if (flMic == null) {
        break missingId;
      }

      id = R.id.flNormal;
      FrameLayout flNormal = ViewBindings.findChildViewById(rootView, id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivPack;
      LargeClickableImageView ivPack = ViewBindings.findChildViewById(rootView, id);
      if (ivPack == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      LargeClickableImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwipeUser;
      ImageView ivSwipeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivSwipeUser == null) {
        break missingId;
      }

      // Looked up as a plain View because the result is handed to a nested binding rather than
      // stored directly.
      id = R.id.lHead0;
      View lHead0 = ViewBindings.findChildViewById(rootView, id);
      if (lHead0 == null) {
        break missingId;
      }
      // Runs only after the null check above; anything the nested bind throws is not caught and
      // leaves this bind at once, so later ids are never checked.
      LayoutGiftMicHeadBinding binding_lHead0 = LayoutGiftMicHeadBinding.bind(lHead0);

      id = R.id.lHead1;
      View lHead1 = ViewBindings.findChildViewById(rootView, id);
      if (lHead1 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead1 = LayoutGiftMicHeadBinding.bind(lHead1);

      // The lookup order follows the string order of the names, which decides which id is
      // reported: if lHead2 and lHead10 are both absent, the break happens at lHead10 first, so
      // the exception names lHead10.
      id = R.id.lHead10;
      View lHead10 = ViewBindings.findChildViewById(rootView, id);
      if (lHead10 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead10 = LayoutGiftMicHeadBinding.bind(lHead10);

      id = R.id.lHead11;
      View lHead11 = ViewBindings.findChildViewById(rootView, id);
      if (lHead11 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead11 = LayoutGiftMicHeadBinding.bind(lHead11);

      id = R.id.lHead2;
      View lHead2 = ViewBindings.findChildViewById(rootView, id);
      if (lHead2 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead2 = LayoutGiftMicHeadBinding.bind(lHead2);

      id = R.id.lHead3;
      View lHead3 = ViewBindings.findChildViewById(rootView, id);
      if (lHead3 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead3 = LayoutGiftMicHeadBinding.bind(lHead3);

      id = R.id.lHead4;
      View lHead4 = ViewBindings.findChildViewById(rootView, id);
      if (lHead4 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead4 = LayoutGiftMicHeadBinding.bind(lHead4);

      id = R.id.lHead5;
      View lHead5 = ViewBindings.findChildViewById(rootView, id);
      if (lHead5 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead5 = LayoutGiftMicHeadBinding.bind(lHead5);

      id = R.id.lHead6;
      View lHead6 = ViewBindings.findChildViewById(rootView, id);
      if (lHead6 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead6 = LayoutGiftMicHeadBinding.bind(lHead6);

      id = R.id.lHead7;
      View lHead7 = ViewBindings.findChildViewById(rootView, id);
      if (lHead7 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead7 = LayoutGiftMicHeadBinding.bind(lHead7);

      id = R.id.lHead8;
      View lHead8 = ViewBindings.findChildViewById(rootView, id);
      if (lHead8 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead8 = LayoutGiftMicHeadBinding.bind(lHead8);

      id = R.id.lHead9;
      View lHead9 = ViewBindings.findChildViewById(rootView, id);
      if (lHead9 == null) {
        break missingId;
      }
      LayoutGiftMicHeadBinding binding_lHead9 = LayoutGiftMicHeadBinding.bind(lHead9);

      // From here the lookups return plain widgets that are stored directly, with no nested
      // binding step.
      id = R.id.llSend;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.llTab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.llUser;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.progressFanClub;
      ProgressBar progressFanClub = ViewBindings.findChildViewById(rootView, id);
      if (progressFanClub == null) {
        break missingId;
      }

      id = R.id.progressGrade;
      ProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.recyclerViewNumSelect;
      RecyclerView recyclerViewNumSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelect == null) {
        break missingId;
      }

      // Required like every other id; a layout that keeps only one of the two number-select lists
      // makes bind throw here or at the lookup just before.
      id = R.id.recyclerViewNumSelectOld;
      RecyclerView recyclerViewNumSelectOld = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelectOld == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvActionTitleMe;
      ControlTextView tvActionTitleMe = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitleMe == null) {
        break missingId;
      }

      id = R.id.tvAllSelect;
      TextView tvAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSelect == null) {
        break missingId;
      }

      id = R.id.tvComboNum;
      ControlTextView tvComboNum = ViewBindings.findChildViewById(rootView, id);
      if (tvComboNum == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvFanClubExp;
      ControlTextView tvFanClubExp = ViewBindings.findChildViewById(rootView, id);
      if (tvFanClubExp == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvGiftToast;
      TextView tvGiftToast = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftToast == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvJoinFansClub;
      TextView tvJoinFansClub = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFansClub == null) {
        break missingId;
      }

      id = R.id.tvJoinFansClubTip;
      TextView tvJoinFansClubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFansClubTip == null) {
        break missingId;
      }

      id = R.id.tvMicTitle;
      ControlTextView tvMicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMicTitle == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPocket;
      ControlTextView tvPocket = ViewBindings.findChildViewById(rootView, id);
      if (tvPocket == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUnSend;
      ControlTextView tvUnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSend == null) {
        break missingId;
      }

      // Declared as SendBatchView, so the view with id viewCombo must be of that class; the same
      // typed-lookup rule applies to the other custom view classes that follow.
      id = R.id.viewCombo;
      SendBatchView viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.viewFansCard;
      LiveFansCardLayout viewFansCard = ViewBindings.findChildViewById(rootView, id);
      if (viewFansCard == null) {
        break missingId;
      }

      id = R.id.viewFlSend;
      FrameLayout viewFlSend = ViewBindings.findChildViewById(rootView, id);
      if (viewFlSend == null) {
        break missingId;
      }

      id = R.id.viewGiftSend;
      GiftSendAnimLayout viewGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSend == null) {
        break missingId;
      }

      id = R.id.viewGuide;
      ConstraintLayout viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      // Same pattern as the lHead lookups: null check first, then LayoutLiveGiftItemBinding.bind
      // wraps the found view.
      id = R.id.viewGuideItem;
      View viewGuideItem = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideItem == null) {
        break missingId;
      }
      LayoutLiveGiftItemBinding binding_viewGuideItem = LayoutLiveGiftItemBinding.bind(viewGuideItem);

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewLiveCombo;
      LiveComboView viewLiveCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewLiveCombo == null) {
        break missingId;
      }

      id = R.id.viewSelectNum;
      LinearLayout viewSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNum == null) {
        break missingId;
      }

      id = R.id.viewSelectNumOld;
      LinearLayout viewSelectNumOld = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNumOld == null) {
        break missingId;
      }

      id = R.id.viewSendRewardAnim;
      GiftSendRewardAnimView viewSendRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSendRewardAnim == null) {
        break missingId;
      }

      // The last lookup; getting past its null check means every required id was found and the
      // constructor call can proceed.
      id = R.id.viewTip;
      FrameLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only here, after all lookups succeed; the lHead and
      // viewGuideItem arguments are the nested binding objects, and the argument order must match
      // the constructor's parameter list exactly.
      return new FragmentLiveGiftBinding((FrameLayout) rootView, containerCombo, flContainer,
          flFanClub, flLevel, flMic, flNormal, ivGold, ivPack, ivSetting, ivSwipeUser,
          binding_lHead0, binding_lHead1, binding_lHead10, binding_lHead11, binding_lHead2,
          binding_lHead3, binding_lHead4, binding_lHead5, binding_lHead6, binding_lHead7,
          binding_lHead8, binding_lHead9, llSend, llTab, llUser, progressFanClub, progressGrade,
          recyclerViewNumSelect, recyclerViewNumSelectOld, tvActionTitle, tvActionTitleMe,
          tvAllSelect, tvComboNum, tvExp, tvFanClubExp, tvGift, tvGiftToast, tvGold, tvGrade,
          tvJoinFansClub, tvJoinFansClubTip, tvMicTitle, tvNum, tvPocket, tvRecharge, tvSend, tvTip,
          tvUnSend, viewCombo, viewFansCard, viewFlSend, viewGiftSend, viewGuide, binding_viewGuideItem,
          viewLevel, viewLiveCombo, viewSelectNum, viewSelectNumOld, viewSendRewardAnim, viewTip);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example a name ending in id/tvSend when the tvSend lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // binding with missing fields; a catch block for other exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
