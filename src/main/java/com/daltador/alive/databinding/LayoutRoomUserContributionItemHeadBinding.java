/*
 * Holds typed references into the layout_room_user_contribution_item_head layout: a LinearLayout
 * root with an image-with-text view, avatar, gender and noble images, a grade LinearLayout, a
 * nickname view, a FrameLayout item container and a level layout, each named with a 1 suffix. Both
 * inflate overloads end in bind, which resolves the eight children in field order and hands them
 * to the private constructor only when all are present.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRoomUserContributionItemHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt1;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivGender1;

  @NonNull
  public final ImageView ivNoble1;

  /**
   * A nested LinearLayout child, separate from the root, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout llGrade1;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final FrameLayout viewItem1;

  @NonNull
  public final LiveLevelLayout viewLevel1;

  /**
   * Private because bind is the only caller, and it passes children already confirmed present.
   */
  private LayoutRoomUserContributionItemHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt1, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivGender1, @NonNull ImageView ivNoble1, @NonNull LinearLayout llGrade1,
      @NonNull SpecialNicknameView tvNickname1, @NonNull FrameLayout viewItem1,
      @NonNull LiveLevelLayout viewLevel1) {
    this.rootView = rootView;
    this.imgTxt1 = imgTxt1;
    this.ivAvatar1 = ivAvatar1;
    this.ivGender1 = ivGender1;
    this.ivNoble1 = ivNoble1;
    this.llGrade1 = llGrade1;
    this.tvNickname1 = tvNickname1;
    this.viewItem1 = viewItem1;
    this.viewLevel1 = viewLevel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is done separately
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_room_user_contribution_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserContributionItemHeadBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break jumps past the constructor call to the throw below, with id naming the child that
    // was not found.
    missingId: {
      id = R.id.imgTxt1;
      ImageWithTextView imgTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivGender1;
      ImageView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.ivNoble1;
      ImageView ivNoble1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble1 == null) {
        break missingId;
      }

      id = R.id.llGrade1;
      // Assigned as LinearLayout from the generic lookup, so a view of another class under this id
      // fails with ClassCastException here.
      LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade1 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      SpecialNicknameView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.viewItem1;
      // Lookups run in field order: if both viewItem1 and viewLevel1 are absent, viewItem1 is the
      // one reported.
      FrameLayout viewItem1 = ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root, or ClassCastException is thrown.
      return new LayoutRoomUserContributionItemHeadBinding((LinearLayout) rootView, imgTxt1,
          ivAvatar1, ivGender1, ivNoble1, llGrade1, tvNickname1, viewItem1, viewLevel1);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
