/*
 * Binds layout_grade_rank_item_head, a ConstraintLayout holding views that share the suffixes 1, 2
 * and 3, each suffix having a FrameLayout item, a CircleImageView avatar, a ControlTextView
 * nickname and a LiveLevelLayout level, plus one ImageView. inflate creates the tree and hands it
 * to bind, which resolves all thirteen child ids in a fixed order and only then builds the
 * binding. Callers get the views as public final fields and reach the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutGradeRankItemHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields with the same digit belong together only by naming; nothing in this class ties
   * ivAvatar1 to viewItem1, so code that fills them must keep the digits matched itself.
   */
  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final CircleImageView ivAvatar3;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final ControlTextView tvNickname3;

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
   * Stores the views already resolved by bind without further checks; being private, it can only
   * be reached through bind, which keeps every field non-null.
   */
  private LayoutGradeRankItemHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull CircleImageView ivAvatar3, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull ControlTextView tvNickname3, @NonNull FrameLayout viewItem1,
      @NonNull FrameLayout viewItem2, @NonNull FrameLayout viewItem3,
      @NonNull LiveLevelLayout viewLevel1, @NonNull LiveLevelLayout viewLevel2,
      @NonNull LiveLevelLayout viewLevel3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivImage = ivImage;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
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
  public static LayoutGradeRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradeRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned value is the layout's own ConstraintLayout;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_grade_rank_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradeRankItemHeadBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Lookups run in the order of the fields; the first null stops the block, so later ids are
    // never searched and only one missing view is reported per failure.
    missingId: {
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      CircleImageView ivAvatar3 = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      // ivImage is looked up as a plain ImageView, so any ImageView subclass in the layout
      // satisfies the cast.
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tvNickname3;
      ControlTextView tvNickname3 = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The FrameLayout items are resolved after all avatars and nicknames; with both ivAvatar2
      // and viewItem2 absent, the error names ivAvatar2 because it is checked first.
      id = R.id.viewItem1;
      FrameLayout viewItem1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem1 == null) {
        break missingId;
      }

      id = R.id.viewItem2;
      FrameLayout viewItem2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem2 == null) {
        break missingId;
      }

      id = R.id.viewItem3;
      FrameLayout viewItem3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewItem3 == null) {
        break missingId;
      }

      id = R.id.viewLevel1;
      LiveLevelLayout viewLevel1 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel1 == null) {
        break missingId;
      }

      id = R.id.viewLevel2;
      LiveLevelLayout viewLevel2 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel2 == null) {
        break missingId;
      }

      id = R.id.viewLevel3;
      LiveLevelLayout viewLevel3 = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel3 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast expects the layout's top
      // element to be a ConstraintLayout.
      return new LayoutGradeRankItemHeadBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2,
          ivAvatar3, ivImage, tvNickname1, tvNickname2, tvNickname3, viewItem1, viewItem2, viewItem3,
          viewLevel1, viewLevel2, viewLevel3);
    }
    // id still holds the failed lookup, e.g. R.id.viewLevel3 if only that view is absent;
    // getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
