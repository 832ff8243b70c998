/*
 * Holds typed references to the views of the layout_live_push_top layout, so callers do not repeat
 * ID lookups. Both inflate overloads end in bind. bind finds each required child by ID, throws if
 * any is absent, and only then passes the views to the private constructor, so every public field
 * of a returned binding is non-null. The root ConstraintLayout is stored twice: privately for
 * getRoot and publicly as viewStubTop.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.AvatarFrameView;

public final class LayoutLivePushTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarFrameView avatarFrameView;

  @NonNull
  public final FrameLayout flFans;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final LinearLayout llAnchor;

  @NonNull
  public final TextView tvFansLevel;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * This field is not looked up by ID. bind casts the root itself into it, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout viewStubTop;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it calls this
   * only after all of its null checks have passed.
   */
  private LayoutLivePushTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarFrameView avatarFrameView, @NonNull FrameLayout flFans,
      @NonNull ImageView ivFollow, @NonNull LinearLayout llAnchor, @NonNull TextView tvFansLevel,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvUid, @NonNull ConstraintLayout viewStubTop) {
    this.rootView = rootView;
    this.avatarFrameView = avatarFrameView;
    this.flFans = flFans;
    this.ivFollow = ivFollow;
    this.llAnchor = llAnchor;
    this.tvFansLevel = tvFansLevel;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvUid = tvUid;
    this.viewStubTop = viewStubTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePushTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent ViewGroup and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePushTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. The parent, when given, only supplies layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_live_push_top, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePushTopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the child that was
    // not found.
    missingId: {
      id = R.id.avatarFrameView;
      AvatarFrameView avatarFrameView = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrameView == null) {
        break missingId;
      }

      id = R.id.flFans;
      FrameLayout flFans = ViewBindings.findChildViewById(rootView, id);
      if (flFans == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.llAnchor;
      LinearLayout llAnchor = ViewBindings.findChildViewById(rootView, id);
      if (llAnchor == null) {
        break missingId;
      }

      id = R.id.tvFansLevel;
      TextView tvFansLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLevel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root, so the root's own view is
      // taken by cast. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout viewStubTop = (ConstraintLayout) rootView;

      return new LayoutLivePushTopBinding((ConstraintLayout) rootView, avatarFrameView, flFans,
          ivFollow, llAnchor, tvFansLevel, tvNickname, tvTime, tvUid, viewStubTop);
    }
    // getResourceName turns the int ID into a package:type/entry string. For example, if ivFollow
    // is absent after avatarFrameView and flFans were found, the message ends in id/ivFollow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
