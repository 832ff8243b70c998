/*
 * Maps the five child views of the layout_club_recommended_item layout to typed fields for callers
 * that fill in that row. Each inflate overload inflates the layout and delegates to bind. bind
 * resolves every child by id and builds the binding through the private constructor only when none
 * is missing. The binding is immutable after creation and keeps no state beyond these view
 * references.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutClubRecommendedItemBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so getRoot's return type holds only if the layout root
   * really is one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * viewAction is a FrameLayout separate from ivAction, so each has its own field; all fields are
   * non-null because bind rejects null lookups.
   */
  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final FrameLayout viewAction;

  private LayoutClubRecommendedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull RoundedImageView ivAvatar,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvText,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while still
    // returning the root itself; attaching happens by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_recommended_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubRecommendedItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // All five lookups succeeded; any earlier failure jumps past this return.
      return new LayoutClubRecommendedItemBinding((LinearLayout) rootView, ivAction, ivAvatar,
          tvNickname, tvText, viewAction);
    }
    // id keeps the failed lookup's id, so a missing viewAction, for instance, produces a message
    // ending in its package:id/viewAction resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
