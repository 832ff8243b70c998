/*
 * Gives typed access to the six views of a user reward list item, whose top element is a
 * LinearLayout: two circular images, a plain image, and three text views. Callers use inflate to
 * create the layout or bind to wrap one they already have. Both paths run the same ordered lookup,
 * which returns a binding only when every child is present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutUserRewardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final ControlTextView tvWorth;

  private LayoutUserRewardItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvNickname, @NonNull TextView tvNum,
      @NonNull ControlTextView tvWorth) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvWorth = tvWorth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the root is attached only through addView
    // below. This means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRewardItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and each updates id first. A failure at any step therefore
    // reports that step's ID, and the later lookups are skipped. For example, if ivImage is
    // absent, the error names ivImage and tvNickname is never searched.
    missingId: {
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

      id = R.id.ivImage;
      // Typed as ImageView, this lookup accepts that class or any subclass. The two avatar and
      // country lookups above, however, require CircleImageView.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // tvNum is a plain TextView, unlike the ControlTextView lookups around it.
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvWorth;
      ControlTextView tvWorth = ViewBindings.findChildViewById(rootView, id);
      if (tvWorth == null) {
        break missingId;
      }

      // The cast demands a LinearLayout as the passed view, or ClassCastException is thrown.
      return new LayoutUserRewardItemBinding((LinearLayout) rootView, ivAvatar, ivCountry, ivImage,
          tvNickname, tvNum, tvWorth);
    }
    // The exception message ends with the resource name of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
