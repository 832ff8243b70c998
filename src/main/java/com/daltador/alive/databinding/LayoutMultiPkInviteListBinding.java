/*
 * Gives typed access to eight children of the layout_multi_pk_invite_list layout under a
 * LinearLayout root. inflate builds the tree and calls bind. bind searches for each child ID in
 * field order and constructs the binding only when all eight are found, so no instance ever has a
 * null field. A layout missing any of them fails with a NullPointerException that names the first
 * missing ID.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMultiPkInviteListBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which narrows the interface's View return type to
   * LinearLayout so callers need no cast.
   */
  private final LinearLayout rootView;

  public final FrameLayout cardAvatar;

  public final CircleImageView ivAvatar;

  public final ImageView ivCountry;

  public final ControlTextView tvInvite;

  public final ControlTextView tvNickname;

  public final ControlTextView tvOnline;

  public final DanView viewDan;

  public final GenderView viewGender;

  private LayoutMultiPkInviteListBinding(LinearLayout rootView,
      FrameLayout cardAvatar, CircleImageView ivAvatar,
      ImageView ivCountry, ControlTextView tvInvite,
      ControlTextView tvNickname, ControlTextView tvOnline,
      DanView viewDan, GenderView viewGender) {
    this.rootView = rootView;
    this.cardAvatar = cardAvatar;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvInvite = tvInvite;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.viewDan = viewDan;
    this.viewGender = viewGender;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutMultiPkInviteListBinding inflate(LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no parent-derived layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  public static LayoutMultiPkInviteListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent but told not to attach, so it returns this layout's root,
    // which bind needs; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_multi_pk_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMultiPkInviteListBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every step sets id before its search, so a break leaves id holding the ID that was not
    // found. For example, if tvOnline is absent, five searches succeed, the sixth breaks, and
    // viewDan and viewGender are never searched.
    missingId: {
      id = R.id.cardAvatar;
      FrameLayout cardAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cardAvatar == null) {
        break missingId;
      };
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      };
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      };
      id = R.id.tvInvite;
      ControlTextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      };
      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      };
      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      };
      id = R.id.viewDan;
      DanView viewDan = ViewBindings.findChildViewById(rootView, id);
      if (viewDan == null) {
        break missingId;
      };
      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      };
      // The root is cast to LinearLayout only after all eight children are found, so a root of
      // another class shows up here as ClassCastException rather than as a missing-view error.
      return new LayoutMultiPkInviteListBinding((LinearLayout) rootView, cardAvatar, ivAvatar,
          ivCountry, tvInvite, tvNickname, tvOnline, viewDan, viewGender);
    }
    // getResourceName turns the int ID into its package:id/name form, so the message ends in, for
    // example, id/tvOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
