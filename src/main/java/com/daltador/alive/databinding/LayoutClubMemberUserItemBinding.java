/*
 * Gives typed access to the nine child views of the layout_club_member_user_item layout, so
 * callers need no lookups of their own. Both inflate overloads inflate that layout and pass the
 * root to bind. bind finds each child by id, casts it to its declared type, and hands all of them
 * with the root to the private constructor. Fields are final and set once, so a binding stays tied
 * to the view tree it was built from. If any required child is absent, bind throws a
 * NullPointerException naming it instead of returning a partial binding.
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
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MedalIcoLayout;

public final class LayoutClubMemberUserItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the given view to LinearLayout, so a layout with a
   * different root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once built, because bind refuses to construct the binding while
   * any lookup has returned null.
   */
  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ControlTextView tvHost;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final MedalIcoLayout viewMedalIco;

  private LayoutClubMemberUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivLiveIcon, @NonNull ImageView ivTag, @NonNull ImageView ivVipLevel,
      @NonNull ControlTextView tvHost, @NonNull ControlTextView tvNickname,
      @NonNull GenderView viewGender, @NonNull MedalIcoLayout viewMedalIco) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.ivCountry = ivCountry;
    this.ivLiveIcon = ivLiveIcon;
    this.ivTag = ivTag;
    this.ivVipLevel = ivVipLevel;
    this.tvHost = tvHost;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewMedalIco = viewMedalIco;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere; the
    // caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachToRoot
    // stays false so the root itself comes back; attaching is done by hand below, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_club_member_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubMemberUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = (AvatarFrameView) ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivLiveIcon;
      ImageView ivLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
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

      id = R.id.tvHost;
      ControlTextView tvHost = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = (GenderView) ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewMedalIco;
      MedalIcoLayout viewMedalIco = (MedalIcoLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMedalIco == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; their order decides which id is reported when
      // several children are missing.
      return new LayoutClubMemberUserItemBinding((LinearLayout) rootView, avatarFrameView,
          ivCountry, ivLiveIcon, ivTag, ivVipLevel, tvHost, tvNickname, viewGender, viewMedalIco);
    }
    // Reached only by a break, with id still holding the last id tried; if ivCountry alone were
    // absent, the message ends with its full resource name in package:id/ivCountry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
