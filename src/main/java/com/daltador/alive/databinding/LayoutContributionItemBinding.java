/*
 * Binds one row of the layout_contribution_item layout, a LinearLayout carrying an avatar frame,
 * several image badges, a nickname view, rank and value text, and gender, level and medal views.
 * inflate creates the row and calls bind, and bind can also be called on a row that already
 * exists. bind checks the eleven child ids in a fixed order and stops at the first absent one. It
 * turns that id into the resource name reported by a NullPointerException, so a binding with any
 * null field is never returned.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutContributionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivValueIcon;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * checked.
   */
  private LayoutContributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivNoble, @NonNull ImageView ivTag,
      @NonNull ImageView ivValueIcon, @NonNull ImageView ivVipLevel,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue1, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivNoble = ivNoble;
    this.ivTag = ivTag;
    this.ivValueIcon = ivValueIcon;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue1 = tvValue1;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the row take layout params from the parent
    // without being attached twice when addView runs below.
    View root = inflater.inflate(R.layout.layout_contribution_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The lookups run in the same order as the constructor's parameters, and that order decides
    // which id is reported when several are missing. For example, with both ivTag and viewLevel
    // absent, only ivTag is named.
    missingId: {
      id = R.id.avatarFrameView;
      // Each lookup assigns into the declared view type, so a view with the right id but a
      // different class fails with a ClassCastException instead of a missing-view error.
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivValueIcon;
      ImageView ivValueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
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

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // This is only reached when all eleven lookups succeeded, and the root must be a
      // LinearLayout for the cast to pass.
      return new LayoutContributionItemBinding((LinearLayout) rootView, avatarFrameView, ivNoble, ivTag,
          ivValueIcon, ivVipLevel, tvNickname, tvRank, tvValue1, viewGender, viewLevel, viewMedalIco);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message. An id
    // not present in the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
