/*
 * Binds the activity_gift_detail layout. Its LinearLayout root holds a header with title and back
 * image, an app bar with a user profile row, tabs, a ViewPager2 and gift count and title texts.
 * The inflate overloads create the tree and always finish in bind. Bind looks up all sixteen
 * children by id in alphabetical order and builds a holder whose fields are never null. The first
 * id not found aborts the whole bind with a NullPointerException naming it. The holder keeps no
 * other state, and views are not re-queried after bind.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityGiftDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fragment layouts, where this id is a FrameLayout, here the view under
   * flContainer is typed LinearLayout. The cast in bind throws ClassCastException for any other
   * type.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftTitle;

  /**
   * Typed as SpecialNicknameView rather than a plain TextView, so the layout must place that class
   * under tvNickname.
   */
  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Must be an AvatarFrameView in the layout; a plain image under this id fails the cast in bind.
   */
  @NonNull
  public final AvatarFrameView viewAvatar;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The viewTop id here is an AppBarLayout from the material library, unlike the LinearLayout with
   * the same id in the tab layout.
   */
  @NonNull
  public final AppBarLayout viewTop;

  @NonNull
  public final LinearLayout viewUserProfile;

  /**
   * Private, taking all sixteen children in the same alphabetical order bind looks them up; only
   * bind calls it, after each has been checked.
   */
  private ActivityGiftDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull ImageView ivTag, @NonNull ImageView ivTip,
      @NonNull ImageView ivVipLevel, @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftTitle,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvTitle,
      @NonNull AvatarFrameView viewAvatar, @NonNull ImageView viewBack,
      @NonNull LiveLevelLayout viewLevel, @NonNull ViewPager2 viewPager,
      @NonNull AppBarLayout viewTop, @NonNull LinearLayout viewUserProfile) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTag = ivTag;
    this.ivTip = ivTip;
    this.ivVipLevel = ivVipLevel;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftTitle = tvGiftTitle;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewAvatar = viewAvatar;
    this.viewBack = viewBack;
    this.viewLevel = viewLevel;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
    this.viewUserProfile = viewUserProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no container to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attachment is left to addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any failed check breaks out of this block to the throw below. id is updated before each
    // lookup, so it always names the one that failed.
    missingId: {
      id = R.id.flContainer;
      LinearLayout flContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      // TabLayout and, below, ViewPager2 and AppBarLayout come from androidx and material
      // libraries; a view of another type under these ids throws ClassCastException.
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tvGiftCount;
      TextView tvGiftCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftTitle;
      TextView tvGiftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      // A view with this id that is not a SpecialNicknameView makes the cast throw before the null
      // check can run.
      SpecialNicknameView tvNickname = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      AvatarFrameView viewAvatar = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      // The cast requires a LiveLevelLayout. If the layout places another view under viewLevel,
      // this throws ClassCastException instead of the missing-view error.
      LiveLevelLayout viewLevel = (LiveLevelLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.viewUserProfile;
      // Last in alphabetical order, so viewUserProfile is reported only when every other child
      // exists.
      LinearLayout viewUserProfile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUserProfile == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; swapping two of the same type, such as
      // ivTag and ivTip, would compile but bind the wrong views.
      return new ActivityGiftDetailBinding((LinearLayout) rootView, flContainer, ivTag, ivTip,
          ivVipLevel, pnlHeader, tabs, tvGiftCount, tvGiftTitle, tvNickname, tvTitle, viewAvatar,
          viewBack, viewLevel, viewPager, viewTop, viewUserProfile);
    }
    // For example, if ivTag and ivTip are found but ivVipLevel is not, id is R.id.ivVipLevel and
    // the message ends with package:id/ivVipLevel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
