/*
 * Binds the views of the video chat invite-list layout to typed final fields. inflate builds the
 * view tree from the layout resource and hands the root to bind. bind resolves six children by id
 * in a fixed order. It either passes them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Unlike the apply-list binding, this
 * one has a single action view, tvAction, and its nickname is a ControlTextView.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutVideoChatInviteListBinding implements ViewBinding {
  /**
   * The root is kept private; callers reach it through getRoot, typed as the LinearLayout that
   * bind casts to.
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
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final GenderView viewGender;

  /**
   * The constructor is private so that instances come only from bind, after every field has been
   * found non-null.
   */
  private LayoutVideoChatInviteListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull CircleImageView ivCountry, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvNickname, @NonNull GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvAction = tvAction;
    this.tvNickname = tvNickname;
    this.viewGender = viewGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only provides layout params, and the
    // addView below does the attaching, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_video_chat_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatInviteListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // id is assigned before each search, so breaking out leaves it set to the failing lookup. With
    // both ivCountry and tvAction absent, the message names ivCountry.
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

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws a ClassCastException here.
      return new LayoutVideoChatInviteListBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, tvAction, tvNickname, viewGender);
    }
    // This converts the numeric id into its resource name, so the exception text ends like
    // ":id/tvAction" rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
