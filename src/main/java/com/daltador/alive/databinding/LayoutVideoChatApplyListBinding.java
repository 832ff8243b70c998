/*
 * Binds the views of the video chat apply-list layout to typed final fields. inflate builds the
 * view tree from the layout resource and passes its root to bind, and callers can also call bind
 * directly on a root inflated elsewhere. bind looks up thirteen children by id in a fixed order.
 * If it finds them all, it passes them to the private constructor; otherwise it throws an
 * exception naming the first id it could not find. The fields are final, so a binding keeps
 * referring to the views of the one tree it was built from.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVideoChatApplyListBinding implements ViewBinding {
  /**
   * The root view is private and reached only through getRoot, typed as the LinearLayout that bind
   * casts to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivSelf;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvIgnore;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * The constructor is private, so bind is the only way to create a binding, and every field has
   * already been found non-null by then.
   */
  private LayoutVideoChatApplyListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ImageView ivSelf, @NonNull ImageView ivVipLevel,
      @NonNull LinearLayout llAgree, @NonNull TextView tvAgree, @NonNull ControlTextView tvCancel,
      @NonNull ControlTextView tvIgnore, @NonNull TextView tvIndex,
      @NonNull SpecialNicknameView tvNickname, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.ivSelf = ivSelf;
    this.ivVipLevel = ivVipLevel;
    this.llAgree = llAgree;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvIgnore = tvIgnore;
    this.tvIndex = tvIndex;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The parent only supplies layout params for
    // the root here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_video_chat_apply_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved from the fresh root the same way as for a view inflated elsewhere.
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatApplyListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Each lookup stores its id before searching, so breaking out of this labeled block leaves id
    // holding exactly the id that failed. For example, if ivSelf and tvIndex are both absent, the
    // checks stop at ivSelf and tvIndex is never looked up.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivSelf;
      ImageView ivSelf = ViewBindings.findChildViewById(rootView, id);
      if (ivSelf == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.llAgree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      ControlTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // This is reached only after all thirteen lookups found a view. The cast requires the root
      // to be a LinearLayout; any other root type fails here with a ClassCastException, not the
      // message below.
      return new LayoutVideoChatApplyListBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, ivSelf, ivVipLevel, llAgree, tvAgree, tvCancel, tvIgnore, tvIndex, tvNickname,
          viewGender, viewLevel);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so a
    // missing avatar view gives a message ending in ":id/ivAvatar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised when the layout does not match this binding, such as a resource
    // variant that drops or renames one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
