/*
 * Holds typed references to layout_live_pk_invite_center_list_item, a LinearLayout root with five
 * required descendants: a LiveItemStreamerLevelViewNoBg, an ImageView, a ControlTextView and two
 * plain TextViews. bind looks them up in a fixed order and throws a NullPointerException naming
 * the first one missing; otherwise it builds the binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class LayoutLivePkInviteCenterListItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  public final ImageView ivAva;

  public final TextView tvInvite;

  public final ControlTextView tvName;

  /**
   * tvValue and tvInvite are plain TextView while tvName is a ControlTextView; the lookups in bind
   * cast to these declared types.
   */
  public final TextView tvValue;

  private LayoutLivePkInviteCenterListItemBinding(LinearLayout rootView,
      LiveItemStreamerLevelViewNoBg ivAnchorLevel, ImageView ivAva, TextView tvInvite,
      ControlTextView tvName, TextView tvValue) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivAva = ivAva;
    this.tvInvite = tvInvite;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams; attaching happens in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_pk_invite_center_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkInviteCenterListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivAnchorLevel;
      // The generic lookup casts to LiveItemStreamerLevelViewNoBg, so a view with this ID of
      // another class throws ClassCastException instead of the missing-ID error.
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      // Field names are camel case but these IDs use underscores, e.g. field ivAva comes from
      // R.id.iv_ava, so error messages show the underscore form.
      id = R.id.iv_ava;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutLivePkInviteCenterListItemBinding((LinearLayout) rootView, ivAnchorLevel,
          ivAva, tvInvite, tvName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
