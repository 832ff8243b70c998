/*
 * Binds a LinearLayout row with an avatar, a country image, a nickname and an action image inside
 * a FrameLayout, each kept as a final field. Both inflate overloads end in bind. bind looks up
 * five children in a fixed order and constructs the instance only if none is absent; otherwise it
 * throws naming the first missing id.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserFollowingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Typed as FrameLayout, so the view carrying this id in the layout must be a FrameLayout or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout viewAction;

  /**
   * Private, reached only from bind once every lookup has returned a view.
   */
  private LayoutUserFollowingItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAction, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ControlTextView tvNickname,
      @NonNull FrameLayout viewAction) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvNickname = tvNickname;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFollowingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFollowingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the row root; true would return the parent.
    // addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_following_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFollowingItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // If ivCountry and viewAction are both absent, the message names ivCountry, since it is
    // checked third and viewAction fifth.
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewAction;
      FrameLayout viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // The root must be a LinearLayout or subclass; otherwise ClassCastException is thrown.
      return new LayoutUserFollowingItemBinding((LinearLayout) rootView, ivAction, ivAvatar,
          ivCountry, tvNickname, viewAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
