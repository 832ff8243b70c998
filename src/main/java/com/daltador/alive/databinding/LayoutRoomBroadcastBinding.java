/*
 * Gives typed access to the views of the layout_room_broadcast resource: a FrameLayout root
 * holding four item views of distinct classes, RoomGameBroadcastItemView, RoomBroadcastItemView,
 * RoomLuckBroadcastItemView and RoomNobleTopUpBroadcastItemView. inflate builds the tree and
 * delegates to bind, which resolves each item by id in a fixed order and builds the binding only
 * when all four exist, so callers can use every field without a null check.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RoomBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomGameBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomLuckBroadcastItemView;
import com.daltador.alive.ui.view.live.RoomNobleTopUpBroadcastItemView;

public final class LayoutRoomBroadcastBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoomGameBroadcastItemView gameItem1;

  @NonNull
  public final RoomBroadcastItemView item1;

  @NonNull
  public final RoomLuckBroadcastItemView luckItem1;

  @NonNull
  public final RoomNobleTopUpBroadcastItemView nobleItem1;

  private LayoutRoomBroadcastBinding(@NonNull FrameLayout rootView,
      @NonNull RoomGameBroadcastItemView gameItem1, @NonNull RoomBroadcastItemView item1,
      @NonNull RoomLuckBroadcastItemView luckItem1,
      @NonNull RoomNobleTopUpBroadcastItemView nobleItem1) {
    this.rootView = rootView;
    this.gameItem1 = gameItem1;
    this.item1 = item1;
    this.luckItem1 = luckItem1;
    this.nobleItem1 = nobleItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent while
    // returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.layout_room_broadcast, parent, false);
    // parent must not be null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBroadcastBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id behind; with gameItem1 and
      // item1 found but luckItem1 absent, the message names luckItem1.
      id = R.id.gameItem1;
      RoomGameBroadcastItemView gameItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gameItem1 == null) {
        break missingId;
      }

      id = R.id.item1;
      RoomBroadcastItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      // If a child with this id has a different class, the typed assignment throws
      // ClassCastException instead of the missing-view error.
      RoomLuckBroadcastItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      id = R.id.nobleItem1;
      RoomNobleTopUpBroadcastItemView nobleItem1 = ViewBindings.findChildViewById(rootView, id);
      if (nobleItem1 == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed.
      return new LayoutRoomBroadcastBinding((FrameLayout) rootView, gameItem1, item1, luckItem1,
          nobleItem1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
