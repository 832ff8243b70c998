/*
 * Binds the LinearLayout-rooted user list row layout to nine typed child views plus the root
 * itself. Both inflate overloads build the tree and pass it to bind. bind resolves the children
 * one at a time in field order and stops at the first gap, throwing a NullPointerException that
 * names that ID. A returned binding therefore has every field set, and the root is exposed twice,
 * through getRoot and as viewRoot.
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

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutLiveUserListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  /**
   * The same object as rootView, not a separate child; bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * Private, so instances only come from bind after every lookup has succeeded.
   */
  private LayoutLiveUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull GenderView genderView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ImageView ivTag,
      @NonNull ImageView ivVipLevel, @NonNull SpecialNicknameView tvNickname,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull MedalIcoLayout viewMedalIco, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.genderView = genderView;
    this.imgTxtGold = imgTxtGold;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvNickname = tvNickname;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewMedalIco = viewMedalIco;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root rather than parent, while
    // parent still provides layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_live_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if avatarFrameView and tvNickname were both absent, the
      // message would name only avatarFrameView.
      id = R.id.avatarFrameView;
      // findChildViewById searches below rootView. The cast assumes the layout declares this ID on
      // an AvatarFrameView and throws ClassCastException otherwise.
      AvatarFrameView avatarFrame = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.genderView;
      GenderView genderView = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = (LiveIcoLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = (MedalIcoLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // viewRoot needs no lookup or null check because it is the root itself. This cast, like the
      // one in the constructor call, fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout viewRoot = (LinearLayout) rootView;

      // Reached only after all nine lookups returned non-null, which is what makes the NonNull
      // field annotations hold.
      return new LayoutLiveUserListItemBinding((LinearLayout) rootView, avatarFrame, genderView,
          imgTxtGold, ivTag, ivVipLevel, tvNickname, viewIco, viewLevel, viewMedalIco, viewRoot);
    }
    // Reached only by a break. id holds the resource ID of the lookup that failed, and
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
