/*
 * Binds layout_personal_contribute_rank_item, a LinearLayout root with an avatar FrameLayout, a
 * circular avatar image, avatar frame and VIP level images, and two text views. bind fills two
 * fields from the root itself: the private rootView_ returned by getRoot and the public rootView
 * field, so both name the same LinearLayout. The other six children are looked up by id, and any
 * missing one aborts binding with a NullPointerException.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutPersonalContributeRankItemBinding implements ViewBinding {
  /**
   * Distinct from the public rootView field below, although bind passes the same object to both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivVipLevel;

  /**
   * Public alias of the root; callers reach the same view through this field or through getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvNickname;

  /**
   * The first and sixth parameters both receive the root from bind, so the argument order there
   * must match this signature.
   */
  private LayoutPersonalContributeRankItemBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout rootView, @NonNull TextView tvCharm, @NonNull TextView tvNickname) {
    this.rootView_ = rootView_;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivVipLevel = ivVipLevel;
    this.rootView = rootView;
    this.tvCharm = tvCharm;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_personal_contribute_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalContributeRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cardAvatar, ivAvatar, ivAvatarFrame, ivVipLevel, then tvCharm and tvNickname,
    // with the root cast in between.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      // The cast happens before tvCharm is looked up, so a root of another type throws
      // ClassCastException even if tvCharm or tvNickname are also missing; its result fills the
      // public rootView field.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // rootView here is bind's View parameter, not the field; it is cast again for the private
      // root, while rootLayout fills the public field.
      return new LayoutPersonalContributeRankItemBinding((LinearLayout) rootView, cardAvatar,
          ivAvatar, ivAvatarFrame, ivVipLevel, rootLayout, tvCharm, tvNickname);
    }
    // Only a break gets here, and the thrown message names the id of the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
