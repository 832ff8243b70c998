/*
 * Binds the views of layout_room_rank_item under a LinearLayout root. The children are a
 * CircleImageView avatar, an ImageView, a SpecialNicknameView, three ControlTextView fields and a
 * LiveLevelLayout. inflate builds the tree from the layout resource and passes the root to bind,
 * which resolves the seven children in a fixed order. It either builds the binding through the
 * private constructor or throws a NullPointerException naming the first absent ID.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomRankItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Private, so instances exist only through bind, and every field is non-null once built.
   */
  private LayoutRoomRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivNoble,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue1, @NonNull ControlTextView tvValue2,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivNoble = ivNoble;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params sized for that parent
    // without adding it. The explicit addView below does the attaching. It needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // If several children are missing, the one nearest the top is reported. For example, with
      // tvRank and viewLevel both absent, the message names tvRank.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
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

      id = R.id.tvValue1;
      ControlTextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      ControlTextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the given root is of another type, even
      // when every child was found.
      return new LayoutRoomRankItemBinding((LinearLayout) rootView, ivAvatar, ivNoble, tvNickname,
          tvRank, tvValue1, tvValue2, viewLevel);
    }
    // Only a break lands here. getResourceName turns the failing int ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
