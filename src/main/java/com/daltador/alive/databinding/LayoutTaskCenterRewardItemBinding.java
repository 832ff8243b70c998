/*
 * Binds a reward item, a FrameLayout holding an ImageView for an icon and a ControlTextView for a
 * count, both exposed as final fields. inflate creates the layout and passes the root to bind;
 * bind can also wrap an existing view. If either child is missing, bind throws a
 * NullPointerException naming its resource id, checking ivPropIcon first.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTaskCenterRewardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPropIcon;

  @NonNull
  public final ControlTextView tvPropCount;

  private LayoutTaskCenterRewardItemBinding(@NonNull FrameLayout rootView,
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
  public static LayoutTaskCenterRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true; parent still shapes the layout params.
    View root = inflater.inflate(R.layout.layout_task_center_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the error path, with id left on the child
    // that was not found.
    missingId: {
      id = R.id.ivPropIcon;
      ImageView ivPropIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPropIcon == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      // This throws ClassCastException if the view with this id is not a ControlTextView.
      ControlTextView tvPropCount = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutTaskCenterRewardItemBinding((FrameLayout) rootView, ivPropIcon, tvPropCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
