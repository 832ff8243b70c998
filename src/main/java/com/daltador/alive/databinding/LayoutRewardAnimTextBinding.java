/*
 * Wraps the FrameLayout root of layout_reward_anim_text and four required children (a
 * CircleImageView, a LinearLayout and two TextViews) in final fields, so callers can reach them
 * without their own lookups. Both inflate overloads lead into bind. bind resolves each child by id
 * and builds the instance only when every one is found; otherwise it throws NullPointerException
 * naming the first id it could not find. The fields are set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRewardAnimTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvText;

  private LayoutRewardAnimTextBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout linearBody,
      @NonNull TextView tvNickname, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.linearBody = linearBody;
    this.tvNickname = tvNickname;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardAnimTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and the caller supplies
    // layout params when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardAnimTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params and
    // attaching happens below. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_reward_anim_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardAnimTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.linear_body;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout, so bind expects the
      // root of this layout.
      return new LayoutRewardAnimTextBinding((FrameLayout) rootView, ivAvatar, linearBody,
          tvNickname, tvText);
    }
    // This line is reached only through a break. At that point id still holds the lookup that
    // failed, and getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
