/*
 * Binds the views of the layout_room_poor_effect layout to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds two LivePoorGiftItemView children, a
 * LinearLayout and a LiveLuckItemView, then stores them with the FrameLayout root. The constructor
 * is private, so bind is the only way to get an instance, and every instance holds all four
 * children.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveLuckItemView;
import com.daltador.alive.ui.view.live.LivePoorGiftItemView;

public final class LayoutRoomPoorEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LivePoorGiftItemView item1;

  @NonNull
  public final LivePoorGiftItemView item2;

  @NonNull
  public final LinearLayout linearAnim;

  @NonNull
  public final LiveLuckItemView luckItem1;

  private LayoutRoomPoorEffectBinding(@NonNull FrameLayout rootView,
      @NonNull LivePoorGiftItemView item1, @NonNull LivePoorGiftItemView item2,
      @NonNull LinearLayout linearAnim, @NonNull LiveLuckItemView luckItem1) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.linearAnim = linearAnim;
    this.luckItem1 = luckItem1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params from the layout file are not resolved against any
    // container, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params built for it. Attaching
    // is always left to the next step. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_room_poor_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPoorEffectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.item1;
      LivePoorGiftItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      LivePoorGiftItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.linear_anim;
      LinearLayout linearAnim = ViewBindings.findChildViewById(rootView, id);
      if (linearAnim == null) {
        break missingId;
      }

      id = R.id.luckItem1;
      LiveLuckItemView luckItem1 = ViewBindings.findChildViewById(rootView, id);
      if (luckItem1 == null) {
        break missingId;
      }

      // This cast runs only after all four children were found, and it throws ClassCastException
      // if the root is not a FrameLayout.
      return new LayoutRoomPoorEffectBinding((FrameLayout) rootView, item1, item2, linearAnim,
          luckItem1);
    }
    // Reached only by a break, with id holding the first ID not found. If item2 and luckItem1 are
    // both absent, the message names item2 because the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
