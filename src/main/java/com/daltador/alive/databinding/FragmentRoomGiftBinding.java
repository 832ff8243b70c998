/*
 * Binds the fragment_room_gift layout, with a LinearLayout root and twenty-five typed child views.
 * inflate builds the tree and calls bind. bind looks up every child by id in alphabetical order
 * and stops at the first that is absent, throwing NullPointerException with that id's resource
 * name. When all are found, bind passes them positionally to the private constructor. Several
 * children share a type, so correctness rests on ids and argument order, not on the compiler.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GiftSendAnimLayout;
import com.daltador.alive.ui.view.live.GiftSendRewardAnimView;
import com.daltador.alive.ui.view.live.SendBatchView;

public final class FragmentRoomGiftBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same object passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of twenty-five public child references; each is final and set once in the constructor,
   * so replacing a view in the tree later does not update these fields.
   */
  @NonNull
  public final FrameLayout containerCombo;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RoundCornerProgressBar progressGrade;

  /**
   * The two RecyclerView fields differ only by the id each was found under; if their ids were
   * swapped in the layout, bind would still succeed and the fields would silently point at each
   * other's views.
   */
  @NonNull
  public final RecyclerView recyclerViewNumSelect;

  @NonNull
  public final RecyclerView recyclerViewSendUser;

  /**
   * Twelve fields share the ControlTextView type. bind checks only that each id exists and that
   * its view fits the declared type, so ids swapped among these twelve bind without any error.
   */
  @NonNull
  public final ControlTextView tvActionTitle;

  @NonNull
  public final ControlTextView tvAll;

  @NonNull
  public final ControlTextView tvCombo;

  @NonNull
  public final ControlTextView tvComboNum;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvPocket;

  @NonNull
  public final ControlTextView tvSend;

  @NonNull
  public final ControlTextView tvUnSend;

  @NonNull
  public final SendBatchView viewCombo;

  @NonNull
  public final GiftSendAnimLayout viewGiftSend;

  @NonNull
  public final LinearLayout viewRecharge;

  @NonNull
  public final LinearLayout viewSelectNum;

  @NonNull
  public final GiftSendRewardAnimView viewSendRewardAnim;

  /**
   * Private, so bind is the only way to build an instance. The argument order in bind must match
   * these parameters exactly: neighbours such as the twelve ControlTextViews share a type, so a
   * misordered call would still compile.
   */
  private FragmentRoomGiftBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerCombo, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivGold, @NonNull LinearLayout llSend, @NonNull LinearLayout llTab,
      @NonNull RoundCornerProgressBar progressGrade, @NonNull RecyclerView recyclerViewNumSelect,
      @NonNull RecyclerView recyclerViewSendUser, @NonNull ControlTextView tvActionTitle,
      @NonNull ControlTextView tvAll, @NonNull ControlTextView tvCombo,
      @NonNull ControlTextView tvComboNum, @NonNull ControlTextView tvExp,
      @NonNull ControlTextView tvGift, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvGrade, @NonNull ControlTextView tvNum,
      @NonNull ControlTextView tvPocket, @NonNull ControlTextView tvSend,
      @NonNull ControlTextView tvUnSend, @NonNull SendBatchView viewCombo,
      @NonNull GiftSendAnimLayout viewGiftSend, @NonNull LinearLayout viewRecharge,
      @NonNull LinearLayout viewSelectNum, @NonNull GiftSendRewardAnimView viewSendRewardAnim) {
    this.rootView = rootView;
    this.containerCombo = containerCombo;
    this.flContainer = flContainer;
    this.ivGold = ivGold;
    this.llSend = llSend;
    this.llTab = llTab;
    this.progressGrade = progressGrade;
    this.recyclerViewNumSelect = recyclerViewNumSelect;
    this.recyclerViewSendUser = recyclerViewSendUser;
    this.tvActionTitle = tvActionTitle;
    this.tvAll = tvAll;
    this.tvCombo = tvCombo;
    this.tvComboNum = tvComboNum;
    this.tvExp = tvExp;
    this.tvGift = tvGift;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvNum = tvNum;
    this.tvPocket = tvPocket;
    this.tvSend = tvSend;
    this.tvUnSend = tvUnSend;
    this.viewCombo = viewCombo;
    this.viewGiftSend = viewGiftSend;
    this.viewRecharge = viewRecharge;
    this.viewSelectNum = viewSelectNum;
    this.viewSendRewardAnim = viewSendRewardAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below, so bind sees the layout's
    // own root and not parent.
    View root = inflater.inflate(R.layout.fragment_room_gift, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The twenty-five lookups run alphabetically by id, so when several views are missing the
      // exception names the first in that order; for example, containerCombo is reported before
      // viewRecharge.
      id = R.id.containerCombo;
      FrameLayout containerCombo = ViewBindings.findChildViewById(rootView, id);
      if (containerCombo == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivGold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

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

      id = R.id.progressGrade;
      // The declared type is checked when the looked-up view is assigned. A view of another class
      // under this id fails with ClassCastException, not with the missing-view message.
      RoundCornerProgressBar progressGrade = ViewBindings.findChildViewById(rootView, id);
      if (progressGrade == null) {
        break missingId;
      }

      id = R.id.recyclerViewNumSelect;
      RecyclerView recyclerViewNumSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNumSelect == null) {
        break missingId;
      }

      id = R.id.recyclerViewSendUser;
      RecyclerView recyclerViewSendUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSendUser == null) {
        break missingId;
      }

      id = R.id.tvActionTitle;
      ControlTextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tvAll;
      ControlTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvCombo;
      ControlTextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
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

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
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

      id = R.id.tvSend;
      ControlTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvUnSend;
      ControlTextView tvUnSend = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSend == null) {
        break missingId;
      }

      id = R.id.viewCombo;
      // Looked up independently of containerCombo; bind does not check whether one sits inside the
      // other, only that each exists somewhere below the root.
      SendBatchView viewCombo = ViewBindings.findChildViewById(rootView, id);
      if (viewCombo == null) {
        break missingId;
      }

      id = R.id.viewGiftSend;
      GiftSendAnimLayout viewGiftSend = ViewBindings.findChildViewById(rootView, id);
      if (viewGiftSend == null) {
        break missingId;
      }

      id = R.id.viewRecharge;
      LinearLayout viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      id = R.id.viewSelectNum;
      LinearLayout viewSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectNum == null) {
        break missingId;
      }

      id = R.id.viewSendRewardAnim;
      GiftSendRewardAnimView viewSendRewardAnim = ViewBindings.findChildViewById(rootView, id);
      if (viewSendRewardAnim == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the remaining step that can fail is
      // the cast, if the layout root is not a LinearLayout.
      return new FragmentRoomGiftBinding((LinearLayout) rootView, containerCombo, flContainer,
          ivGold, llSend, llTab, progressGrade, recyclerViewNumSelect, recyclerViewSendUser,
          tvActionTitle, tvAll, tvCombo, tvComboNum, tvExp, tvGift, tvGold, tvGrade, tvNum,
          tvPocket, tvSend, tvUnSend, viewCombo, viewGiftSend, viewRecharge, viewSelectNum,
          viewSendRewardAnim);
    }
    // Reached only through a break, so id names the missing view; if only tvSend were absent, the
    // message would end with its full resource name, in package:id/tvSend form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
