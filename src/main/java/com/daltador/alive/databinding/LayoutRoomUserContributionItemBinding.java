/*
 * Holds typed references into one room user contribution row: a LinearLayout root with avatar,
 * gender, noble and rank images, a nickname view, a rank text, a level layout and an
 * image-with-text view. Both inflate overloads funnel into bind, which finds the eight children in
 * field order and only then calls the private constructor, so an instance always carries all
 * eight.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomUserContributionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxt;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Only bind calls this, passing children it has already checked, in field order.
   */
  private LayoutRoomUserContributionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxt, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivGender, @NonNull ImageView ivNoble, @NonNull ImageView ivRank,
      @NonNull SpecialNicknameView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.imgTxt = imgTxt;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivNoble = ivNoble;
    this.ivRank = ivRank;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not generated from any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomUserContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses the parent only for layout params; the addView
    // below attaches when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_room_user_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomUserContributionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first lookup, so a failure here reports imgTxt even if other children are also
      // missing.
      id = R.id.imgTxt;
      ImageWithTextView imgTxt = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The generic lookup is assigned as CircleImageView, so a view of another class under this
      // id fails with ClassCastException at this assignment.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.ivNoble;
      ImageView ivNoble = ViewBindings.findChildViewById(rootView, id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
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

      // Last of the eight lookups; getting past it means every child was found.
      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, else ClassCastException.
      return new LayoutRoomUserContributionItemBinding((LinearLayout) rootView, imgTxt, ivAvatar,
          ivGender, ivNoble, ivRank, tvNickname, tvRank, viewLevel);
    }
    // id holds the failed lookup, for example R.id.tvRank when only the rank text is missing, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
