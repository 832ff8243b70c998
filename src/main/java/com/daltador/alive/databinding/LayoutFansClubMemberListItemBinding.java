/*
 * Gives typed access to the layout_fans_club_member_list_item row: avatar, index image and text,
 * fans-card layout, and intimacy and name texts on a LinearLayout root. Callers inflate it,
 * optionally attaching to a parent, or bind an existing tree. bind resolves the six children in
 * field order and stops at the first one absent with a NullPointerException naming it. Otherwise
 * it returns an instance with every field set, viewRoot being the root itself.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFansClubMemberListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Both ivIndex and tvIndex are required, so a tree holding only one of them fails to bind.
   */
  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as getRoot() returns, set from rootView rather than found by id.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutFansClubMemberListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivIndex,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull TextView tvIndex,
      @NonNull TextView tvIntimacy, @NonNull TextView tvName, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivIndex = ivIndex;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvIndex = tvIndex;
    this.tvIntimacy = tvIntimacy;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root passed to bind is this layout's LinearLayout. With
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fans_club_member_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubMemberListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, five children
    // found and tvName absent gives a message ending with id/tvName.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivIndex;
      ImageView ivIndex = ViewBindings.findChildViewById(rootView, id);
      if (ivIndex == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // This cast comes after all six lookups, so a wrong root class surfaces as
      // ClassCastException only once every child was found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutFansClubMemberListItemBinding((LinearLayout) rootView, ivAvatar, ivIndex,
          liveFansCardLayout, tvIndex, tvIntimacy, tvName, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
