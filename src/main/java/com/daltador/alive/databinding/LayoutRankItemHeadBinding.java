/*
 * Holds typed references to the views of the layout_rank_item_head layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and passes it to bind; a caller with a
 * tree that is already inflated can call bind directly. bind looks up 42 child views by id and
 * builds an instance only when every one is found, so a returned binding never holds a null field.
 * The children form three parallel slots, suffixed 1 to 3, each with the same fourteen view roles.
 * The instance keeps no other state, and every field is final and set once in the private
 * constructor.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

public final class LayoutRankItemHeadBinding implements ViewBinding {
  /**
   * The layout's root view, handed out only through getRoot. Unlike the child fields it is
   * private.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field ending in 1 has partners ending in 2 and 3 that play the same role in the other two
   * slots. bind looks each trio up in that order.
   */
  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivFrameAvatar1;

  @NonNull
  public final ImageView ivFrameAvatar2;

  @NonNull
  public final ImageView ivFrameAvatar3;

  @NonNull
  public final GenderView ivGender1;

  @NonNull
  public final GenderView ivGender2;

  @NonNull
  public final GenderView ivGender3;

  @NonNull
  public final ImageView ivNoble1;

  @NonNull
  public final ImageView ivNoble2;

  @NonNull
  public final ImageView ivNoble3;

  /**
   * Bound from the resource id ivTag_1, with an underscore, so a search of the layout for the
   * field name will not find it. ivTag2 and ivTag3 follow the same pattern.
   */
  @NonNull
  public final ImageView ivTag1;

  @NonNull
  public final ImageView ivTag2;

  @NonNull
  public final ImageView ivTag3;

  @NonNull
  public final ImageView ivValueIcon1;

  @NonNull
  public final ImageView ivValueIcon2;

  @NonNull
  public final ImageView ivValueIcon3;

  /**
   * Bound from ivVipLevel_1, with an underscore. As with the tag views, the field name drops it,
   * and slots 2 and 3 match.
   */
  @NonNull
  public final ImageView ivVipLevel1;

  @NonNull
  public final ImageView ivVipLevel2;

  @NonNull
  public final ImageView ivVipLevel3;

  @NonNull
  public final LinearLayout llGrade1;

  @NonNull
  public final LinearLayout llGrade2;

  @NonNull
  public final LinearLayout llGrade3;

  @NonNull
  public final SpecialNicknameView tvNickname1;

  @NonNull
  public final SpecialNicknameView tvNickname2;

  @NonNull
  public final SpecialNicknameView tvNickname3;

  @NonNull
  public final ControlTextView tvValue1;

  @NonNull
  public final ControlTextView tvValue2;

  @NonNull
  public final ControlTextView tvValue3;

  @NonNull
  public final LiveIcoLayout viewIco1;

  @NonNull
  public final LiveIcoLayout viewIco2;

  @NonNull
  public final LiveIcoLayout viewIco3;

  /**
   * Typed as FrameLayout. If the layout gives this id to a different view class, bind fails with
   * ClassCastException instead of the missing-view message.
   */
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

  @NonNull
  public final MedalIcoLayout viewMedalIco1;

  @NonNull
  public final MedalIcoLayout viewMedalIco2;

  @NonNull
  public final MedalIcoLayout viewMedalIco3;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type (most are ImageView), so arguments passed in the wrong order still
   * compile and silently bind the wrong views; bind's call must keep the field order.
   */
  private LayoutRankItemHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivFrameAvatar1, @NonNull ImageView ivFrameAvatar2,
      @NonNull ImageView ivFrameAvatar3, @NonNull GenderView ivGender1,
      @NonNull GenderView ivGender2, @NonNull GenderView ivGender3, @NonNull ImageView ivNoble1,
      @NonNull ImageView ivNoble2, @NonNull ImageView ivNoble3, @NonNull ImageView ivTag1,
      @NonNull ImageView ivTag2, @NonNull ImageView ivTag3, @NonNull ImageView ivValueIcon1,
      @NonNull ImageView ivValueIcon2, @NonNull ImageView ivValueIcon3,
      @NonNull ImageView ivVipLevel1, @NonNull ImageView ivVipLevel2,
      @NonNull ImageView ivVipLevel3, @NonNull LinearLayout llGrade1, @NonNull LinearLayout llGrade2,
      @NonNull LinearLayout llGrade3, @NonNull SpecialNicknameView tvNickname1,
      @NonNull SpecialNicknameView tvNickname2, @NonNull SpecialNicknameView tvNickname3,
      @NonNull ControlTextView tvValue1, @NonNull ControlTextView tvValue2,
      @NonNull ControlTextView tvValue3, @NonNull LiveIcoLayout viewIco1,
      @NonNull LiveIcoLayout viewIco2, @NonNull LiveIcoLayout viewIco3,
      @NonNull FrameLayout viewItem1, @NonNull FrameLayout viewItem2,
      @NonNull FrameLayout viewItem3, @NonNull LiveLevelLayout viewLevel1,
      @NonNull LiveLevelLayout viewLevel2, @NonNull LiveLevelLayout viewLevel3,
      @NonNull MedalIcoLayout viewMedalIco1, @NonNull MedalIcoLayout viewMedalIco2,
      @NonNull MedalIcoLayout viewMedalIco3) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivFrameAvatar1 = ivFrameAvatar1;
    this.ivFrameAvatar2 = ivFrameAvatar2;
    this.ivFrameAvatar3 = ivFrameAvatar3;
    this.ivGender1 = ivGender1;
    this.ivGender2 = ivGender2;
    this.ivGender3 = ivGender3;
    this.ivNoble1 = ivNoble1;
    this.ivNoble2 = ivNoble2;
    this.ivNoble3 = ivNoble3;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.ivTag3 = ivTag3;
    this.ivValueIcon1 = ivValueIcon1;
    this.ivValueIcon2 = ivValueIcon2;
    this.ivValueIcon3 = ivValueIcon3;
    this.ivVipLevel1 = ivVipLevel1;
    this.ivVipLevel2 = ivVipLevel2;
    this.ivVipLevel3 = ivVipLevel3;
    this.llGrade1 = llGrade1;
    this.llGrade2 = llGrade2;
    this.llGrade3 = llGrade3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewIco1 = viewIco1;
    this.viewIco2 = viewIco2;
    this.viewIco3 = viewIco3;
    this.viewItem1 = viewItem1;
    this.viewItem2 = viewItem2;
    this.viewItem3 = viewItem3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
    this.viewMedalIco1 = viewMedalIco1;
    this.viewMedalIco2 = viewMedalIco2;
    this.viewMedalIco3 = viewMedalIco3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout's own root rather than parent. Passing
    // parent still lets LayoutInflater create layout parameters for the root that suit that
    // parent's type.
    View root = inflater.inflate(R.layout.layout_rank_item_head, parent, false);
    // The root is added before bind runs, so if bind throws, the half-bound root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankItemHeadBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. If ivAvatar1 and viewMedalIco3 are both absent, only ivAvatar1
      // is reported.
      id = R.id.ivAvatar1;
      // findChildViewById is generic, so the declared local type fixes the expected class. A view
      // with this id but another class throws ClassCastException on this assignment.
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar1;
      ImageView ivFrameAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar2;
      ImageView ivFrameAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivFrameAvatar3;
      ImageView ivFrameAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFrameAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivGender1;
      GenderView ivGender1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender1 == null) {
        break missingId;
      }

      id = R.id.ivGender2;
      GenderView ivGender2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender2 == null) {
        break missingId;
      }

      id = R.id.ivGender3;
      GenderView ivGender3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGender3 == null) {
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

      // The id carries an underscore (ivTag_1) while the local variable and field do not. Renaming
      // one side means updating both this id and the layout.
      id = R.id.ivTag_1;
      ImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.ivTag_2;
      ImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.ivTag_3;
      ImageView ivTag3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag3 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon1;
      ImageView ivValueIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon1 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon2;
      ImageView ivValueIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon2 == null) {
        break missingId;
      }

      id = R.id.ivValueIcon3;
      ImageView ivValueIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivValueIcon3 == null) {
        break missingId;
      }

      // The VIP level ids also carry an underscore, so ivVipLevel_1 feeds the field ivVipLevel1.
      id = R.id.ivVipLevel_1;
      ImageView ivVipLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel1 == null) {
        break missingId;
      }

      id = R.id.ivVipLevel_2;
      ImageView ivVipLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel2 == null) {
        break missingId;
      }

      id = R.id.ivVipLevel_3;
      ImageView ivVipLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel3 == null) {
        break missingId;
      }

      id = R.id.llGrade1;
      LinearLayout llGrade1 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade1 == null) {
        break missingId;
      }

      id = R.id.llGrade2;
      LinearLayout llGrade2 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade2 == null) {
        break missingId;
      }

      id = R.id.llGrade3;
      LinearLayout llGrade3 = ViewBindings.findChildViewById(rootView, id);
      if (llGrade3 == null) {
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

      id = R.id.tvValue3;
      ControlTextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.viewIco1;
      LiveIcoLayout viewIco1 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco1 == null) {
        break missingId;
      }

      id = R.id.viewIco2;
      LiveIcoLayout viewIco2 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco2 == null) {
        break missingId;
      }

      id = R.id.viewIco3;
      LiveIcoLayout viewIco3 = ViewBindings.findChildViewById(rootView, id);
      if (viewIco3 == null) {
        break missingId;
      }

      // The three item containers are FrameLayouts in their own right, nested inside the
      // FrameLayout root.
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

      id = R.id.viewMedalIco1;
      MedalIcoLayout viewMedalIco1 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco1 == null) {
        break missingId;
      }

      id = R.id.viewMedalIco2;
      MedalIcoLayout viewMedalIco2 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco2 == null) {
        break missingId;
      }

      id = R.id.viewMedalIco3;
      MedalIcoLayout viewMedalIco3 = ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco3 == null) {
        break missingId;
      }

      // Reached only after all 42 lookups returned non-null. Even then, the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new LayoutRankItemHeadBinding((FrameLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          ivFrameAvatar1, ivFrameAvatar2, ivFrameAvatar3, ivGender1, ivGender2, ivGender3, ivNoble1,
          ivNoble2, ivNoble3, ivTag1, ivTag2, ivTag3, ivValueIcon1, ivValueIcon2, ivValueIcon3,
          ivVipLevel1, ivVipLevel2, ivVipLevel3, llGrade1, llGrade2, llGrade3, tvNickname1,
          tvNickname2, tvNickname3, tvValue1, tvValue2, tvValue3, viewIco1, viewIco2, viewIco3,
          viewItem1, viewItem2, viewItem3, viewLevel1, viewLevel2, viewLevel3, viewMedalIco1,
          viewMedalIco2, viewMedalIco3);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into the full package:type/entry name; for example, it ends in id/ivAvatar2 when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so callers that
    // catch by type must expect NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
