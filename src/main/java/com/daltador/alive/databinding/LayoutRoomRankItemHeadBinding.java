/*
 * Binds the views of layout_room_rank_item_head under a ConstraintLayout root. The 21 children
 * fall into three sets named with suffixes 1, 2 and 3. Each set has a CircleImageView avatar, an
 * ImageView, a SpecialNicknameView, two ControlTextView value fields, a FrameLayout and a
 * LiveLevelLayout. inflate builds the tree and calls bind, which looks up all 21 children one by
 * one. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first ID it could not find. Callers read the public final
 * fields, which never change after construction.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomRankItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names carry their set number as a suffix, so ivAvatar2, ivNoble2, tvNickname2, viewItem2
   * and viewLevel2 share the second set.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final ImageView ivNoble1;

  @NonNull
  public final ImageView ivNoble2;

  @NonNull
  public final ImageView ivNoble3;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  /**
   * The value fields carry two digits. The first digit matches the set suffix and the second tells
   * the set's two values apart, so tvValue21 and tvValue22 both belong to set 2.
   */
  @NonNull
  public final ControlTextView tvValue11;

  @NonNull
  public final ControlTextView tvValue12;

  @NonNull
  public final ControlTextView tvValue21;

  @NonNull
  public final ControlTextView tvValue22;

  @NonNull
  public final ControlTextView tvValue31;

  @NonNull
  public final ControlTextView tvValue32;

  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final FrameLayout viewItem2;

  @NonNull
  public final FrameLayout viewItem3;

  @NonNull
  public final LiveLevelLayout viewLevel1;

  @NonNull
  public final LiveLevelLayout viewLevel2;

  @NonNull
  public final LiveLevelLayout viewLevel3;

  /**
   * The parameters are ordered by kind and then by number, not grouped per set. The call in bind
   * passes its locals in exactly this order, so any added or removed view must change both places
   * together, or two same-typed views could be swapped silently.
   */
  private LayoutRoomRankItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull ImageView ivNoble1, @NonNull ImageView ivNoble2,
      @NonNull ImageView ivNoble3, @NonNull SpecialNicknameView tvNickname1,
      @NonNull SpecialNicknameView tvNickname2, @NonNull SpecialNicknameView tvNickname3,
      @NonNull ControlTextView tvValue11, @NonNull ControlTextView tvValue12,
      @NonNull ControlTextView tvValue21, @NonNull ControlTextView tvValue22,
      @NonNull ControlTextView tvValue31, @NonNull ControlTextView tvValue32,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3, @NonNull LiveLevelLayout viewLevel1,
      @NonNull LiveLevelLayout viewLevel2, @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue21 = tvValue21;
    this.tvValue22 = tvValue22;
    this.tvValue31 = tvValue31;
    this.tvValue32 = tvValue32;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching happens
    // in the explicit addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_rank_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomRankItemHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // The lookups run in the same order as the constructor parameters. If ivNoble3 and tvValue31
      // were both absent, the message would name ivNoble3 because the search stops at the first
      // null.
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      CircleImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.ivNoble2;
      ImageView ivNoble2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble2 == null) {
        break missingId;
      }

      id = R.id.ivNoble3;
      ImageView ivNoble3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble3 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      SpecialNicknameView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      SpecialNicknameView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The six value views are checked in suffix order 11, 12, 21, 22, 31, 32. This order decides
      // which ID is reported when more than one of them is missing.
      id = R.id.tvValue11;
      ControlTextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tvValue12;
      ControlTextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tvValue21;
      ControlTextView tvValue21 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue21 == null) {
        break missingId;
      }

      id = R.id.tvValue22;
      ControlTextView tvValue22 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue22 == null) {
        break missingId;
      }

      id = R.id.tvValue31;
      ControlTextView tvValue31 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue31 == null) {
        break missingId;
      }

      id = R.id.tvValue32;
      ControlTextView tvValue32 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue32 == null) {
        break missingId;
      }

      // The three FrameLayout item containers are found by ID like any other child. They are not
      // taken from the root, so each must exist somewhere below it.
      id = R.id.viewItem1;
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      id = R.id.viewLevel2;
      LiveLevelLayout viewLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2 == null) {
        break missingId;
      }

      id = R.id.viewLevel3;
      LiveLevelLayout viewLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all 21 lookups succeed. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new LayoutRoomRankItemHeadBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivNoble1, ivNoble2, ivNoble3, tvNickname1, tvNickname2, tvNickname3, tvValue11,
          tvValue12, tvValue21, tvValue22, tvValue31, tvValue32, viewItem1, viewItem2, viewItem3,
          viewLevel1, viewLevel2, viewLevel3);
    }
    // Reached only through a break, with id set to the failing lookup. getResourceName turns that
    // int into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
