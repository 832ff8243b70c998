/*
 * Binds a FrameLayout that holds nine broadcast item views of six custom types, each looked up by
 * id, so callers drive each slot through a typed field. The inflate overloads create the frame
 * from its layout, can add it to a parent, and pass the root to bind. bind checks the nine ids in
 * a fixed order and throws a NullPointerException naming the first absent one. A layout that drops
 * any slot therefore cannot be bound, even if the caller never uses that slot.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveBroadcastRocketItemView;
import com.daltador.alive.ui.view.live.LiveBroadcastWorldLuckyBagItemView;
import com.daltador.alive.ui.view.live.LiveGameBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveLuckBroadcastItemView;
import com.daltador.alive.ui.view.live.LiveNobleTopUpBroadcastItemView;

public final class LayoutLiveBroadcastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Fields that share a type, such as item1 and item2 or nobleItem1 and nobleItem2, would still
   * bind if their ids were swapped in the layout, but each would then drive the other on-screen
   * view.
   */
  @NonNull
  public final LiveGameBroadcastItemView gameItem2;

  @NonNull
  public final LiveBroadcastItemView item1;

  @NonNull
  public final LiveBroadcastItemView item2;

  @NonNull
  public final LiveBroadcastRocketItemView itemCenter;

  /**
   * This field is bound from the id item_lucky_bag, so its name and its id differ in spelling.
   */
  @NonNull
  public final LiveBroadcastWorldLuckyBagItemView itemLuckyBag;

  @NonNull
  public final LiveLuckBroadcastItemView luckItem1;

  @NonNull
  public final LiveLuckBroadcastItemView luckItem2;

  @NonNull
  public final LiveNobleTopUpBroadcastItemView nobleItem1;

  @NonNull
  public final LiveNobleTopUpBroadcastItemView nobleItem2;

  private LayoutLiveBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull LiveGameBroadcastItemView gameItem2, @NonNull LiveBroadcastItemView item1,
      @NonNull LiveBroadcastItemView item2, @NonNull LiveBroadcastRocketItemView itemCenter,
      @NonNull LiveBroadcastWorldLuckyBagItemView itemLuckyBag,
      @NonNull LiveLuckBroadcastItemView luckItem1, @NonNull LiveLuckBroadcastItemView luckItem2,
      @NonNull LiveNobleTopUpBroadcastItemView nobleItem1,
      @NonNull LiveNobleTopUpBroadcastItemView nobleItem2) {
    this.rootView = rootView;
    this.gameItem2 = gameItem2;
    this.item1 = item1;
    this.item2 = item2;
    this.itemCenter = itemCenter;
    this.itemLuckyBag = itemLuckyBag;
    this.luckItem1 = luckItem1;
    this.luckItem2 = luckItem2;
    this.nobleItem1 = nobleItem1;
    this.nobleItem2 = nobleItem2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the frame's layout_ attributes are not turned into layout params, so the
    // caller must supply params when adding the frame to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time, and attaching is done by the
    // addView call below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_live_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveBroadcastBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // The order of the checks below, not the order of the fields, decides which id is reported. It
    // starts with gameItem2 and ends with nobleItem2.
    missingId: {
      id = R.id.gameItem2;
      LiveGameBroadcastItemView gameItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem2 == null) {
        break missingId;
      }

      id = R.id.item1;
      LiveBroadcastItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LiveBroadcastItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.itemCenter;
      LiveBroadcastRocketItemView itemCenter = ViewBindings.findChildViewById(rootView, id);
      if (itemCenter == null) {
        break missingId;
      }

      // Example: if only item_lucky_bag is missing, the first four lookups succeed, id stays at
      // R.id.item_lucky_bag, and the luck and noble items are never looked up.
      id = R.id.item_lucky_bag;
      // The generic lookup casts to the declared type on assignment, so a child with this id but
      // another class throws ClassCastException here.
      LiveBroadcastWorldLuckyBagItemView itemLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckyBag == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      LiveLuckBroadcastItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      id = R.id.luckItem2;
      LiveLuckBroadcastItemView luckItem2 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem2 == null) {
        break missingId;
      }

      id = R.id.nobleItem1;
      LiveNobleTopUpBroadcastItemView nobleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem1 == null) {
        break missingId;
      }

      id = R.id.nobleItem2;
      LiveNobleTopUpBroadcastItemView nobleItem2 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem2 == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all nine lookups. A layout with every child present but a
      // different root type therefore fails with ClassCastException rather than the missing-id
      // message.
      return new LayoutLiveBroadcastBinding((FrameLayout) rootView, gameItem2, item1, item2,
          itemCenter, itemLuckyBag, luckItem1, luckItem2, nobleItem1, nobleItem2);
    }
    // getResourceName turns the last id tried into a readable name, so the exception names the
    // slot that stopped the binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
