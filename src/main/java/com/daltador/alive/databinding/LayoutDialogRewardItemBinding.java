/*
 * Binds the layout_dialog_reward_item layout, whose root is a FrameLayout holding an ImageView and
 * a ControlTextView. inflate builds the tree and bind resolves both children by ID before
 * constructing the holder, throwing a NullPointerException that names the first child not found.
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
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutDialogRewardItemBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other layouts here, this root is a FrameLayout, and bind
   * requires that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPropIcon;

  @NonNull
  public final ControlTextView tvPropCount;

  private LayoutDialogRewardItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivPropIcon, @NonNull ControlTextView tvPropCount) {
    this.rootView = rootView;
    this.ivPropIcon = ivPropIcon;
    this.tvPropCount = tvPropCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_reward_item, parent, false);
    // True with a null parent fails on the addView call, since inflation itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRewardItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPropIcon;
      ImageView ivPropIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      // The lookup result is cast to ControlTextView here; a view with this ID of another class
      // throws ClassCastException instead of reaching the missing-ID message.
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      // Both children are non-null at this point, matching the constructor's @NonNull parameters;
      // the root must be a FrameLayout for the cast.
      return new LayoutDialogRewardItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
