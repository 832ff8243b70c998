/*
 * Binds dialog_fans_club_member_info_not_join, a LinearLayout with five required children: a
 * CircleImageView, an ImageView and three TextViews. inflate creates the tree and passes it to
 * bind. bind resolves the children by id in declaration order and either constructs the binding
 * with all of them or throws for the first one not found.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFansClubMemberInfoNotJoinBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  private DialogFansClubMemberInfoNotJoinBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHelp, @NonNull TextView tvJoin,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.tvJoin = tvJoin;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only informs the layout params. A true attachToParent requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_fans_club_member_info_not_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubMemberInfoNotJoinBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Breaking out of the block skips the return, so control falls through to the error with id
    // set to the last lookup tried.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // A view with this id that is not a TextView fails with ClassCastException on assignment
      // instead of being reported missing.
      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // By here all five lookups have returned views, so none of the constructor's @NonNull
      // parameters receives null.
      return new DialogFansClubMemberInfoNotJoinBinding((LinearLayout) rootView, ivAvatar, ivHelp,
          tvJoin, tvMemberCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
