/*
 * Binds the layout_rank_rich_point_item layout, whose root is a ConstraintLayout, to seven typed
 * child views. The inflate overloads build the tree and pass it to bind. bind looks each child up
 * by id in field order and throws on the first one absent, so a returned instance always holds
 * every view, and getRoot hands back the root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankRichPointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageWithTextView imgTxt;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final LinearLayout llRankItem;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  /**
   * Private, so only bind creates instances, after null-checking each view. ivNoble and ivRankIcon
   * are both ImageView, so swapping them in a call still compiles.
   */
  private LayoutRankRichPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageWithTextView imgTxt,
      @NonNull ImageView ivNoble, @NonNull ImageView ivRankIcon, @NonNull LinearLayout llRankItem,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.imgTxt = imgTxt;
    this.ivNoble = ivNoble;
    this.ivRankIcon = ivRankIcon;
    this.llRankItem = llRankItem;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankRichPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankRichPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back, while parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_rank_rich_point_item, parent, false);
    // The root is added before bind, so a failed bind leaves it in parent. A true flag with a null
    // parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankRichPointItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // A view with this id but of another class throws ClassCastException here rather than the
      // missing-view error.
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivRankIcon;
      ImageView ivRankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRankIcon == null) {
        break missingId;
      }

      id = R.id.llRankItem;
      LinearLayout llRankItem = ViewBindings.findChildViewById(rootView, id);
      if (llRankItem == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // seven children were found.
      return new LayoutRankRichPointItemBinding((ConstraintLayout) rootView, avatarFrameView,
          imgTxt, ivNoble, ivRankIcon, llRankItem, tvNickname, tvRank);
    }
    // id holds the lookup that failed, so the message names the first missing view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
