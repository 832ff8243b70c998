/*
 * Binds layout_reward_gift, whose FrameLayout root holds four RewardGiftItemLayout children. bind
 * finds each of them by id and exposes them as item1 to item4, and it exposes the root a second
 * time as viewContainer. Both inflate overloads inflate the layout and pass the root to bind. bind
 * either returns a complete binding or throws NullPointerException naming the first missing item.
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
import com.daltador.alive.ui.view.live.RewardGiftItemLayout;

public final class LayoutRewardGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RewardGiftItemLayout item1;

  @NonNull
  public final RewardGiftItemLayout item2;

  @NonNull
  public final RewardGiftItemLayout item3;

  @NonNull
  public final RewardGiftItemLayout item4;

  /**
   * This field holds the same object as rootView and getRoot(); bind takes it by casting the root
   * rather than by searching.
   */
  @NonNull
  public final FrameLayout viewContainer;

  private LayoutRewardGiftBinding(@NonNull FrameLayout rootView,
      @NonNull RewardGiftItemLayout item1, @NonNull RewardGiftItemLayout item2,
      @NonNull RewardGiftItemLayout item3, @NonNull RewardGiftItemLayout item4,
      @NonNull FrameLayout viewContainer) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the parent contributes only layout params. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_reward_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardGiftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    // Example: if item1 and item2 are present but item3 is missing, the break leaves id at
    // R.id.item3. item4 is then never looked up, and the exception names item3.
    missingId: {
      id = R.id.item1;
      RewardGiftItemLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      RewardGiftItemLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      RewardGiftItemLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item4;
      RewardGiftItemLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The container is the root itself, not a child. It is therefore taken by a cast instead of
      // through findChildViewById, which searches only below the root.
      FrameLayout viewContainer = (FrameLayout) rootView;

      return new LayoutRewardGiftBinding((FrameLayout) rootView, item1, item2, item3, item4,
          viewContainer);
    }
    // id names the lookup that broke out of the block, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
