/*
 * Binds layout_reward_gift_item, a FrameLayout root exposed both as rootView and as flRoot. The
 * root holds a LinearLayout and two ImageView children, which are found by id. Inflation routes
 * into bind, which returns the binding only when linear_gift_num, tvImage and tvImageLight are all
 * present. Otherwise bind throws NullPointerException naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRewardGiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView and getRoot(); no id lookup is made for it.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout linearGiftNum;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final ImageView tvImageLight;

  private LayoutRewardGiftItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull LinearLayout linearGiftNum,
      @NonNull ImageView tvImage, @NonNull ImageView tvImageLight) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.linearGiftNum = linearGiftNum;
    this.tvImage = tvImage;
    this.tvImageLight = tvImageLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that parent only supplies layout params. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_reward_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardGiftItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a FrameLayout fails here with
      // ClassCastException before id is ever assigned, so the missing-view message is not reached
      // for it.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.linear_gift_num;
      LinearLayout linearGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (linearGiftNum == null) {
        break missingId;
      }

      id = R.id.tvImage;
      ImageView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvImageLight;
      ImageView tvImageLight = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLight == null) {
        break missingId;
      }

      return new LayoutRewardGiftItemBinding((FrameLayout) rootView, flRoot, linearGiftNum, tvImage,
          tvImageLight);
    }
    // Only a failed lookup gets here, with id still set to that lookup, so the message names the
    // exact missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
