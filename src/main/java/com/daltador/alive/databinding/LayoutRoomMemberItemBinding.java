/*
 * Binds one row of a room member list: avatar, nickname, admin badge, action icon and the app's
 * gender and level views, all inside a LinearLayout. The inflate overloads inflate
 * R.layout.layout_room_member_item and pass the root to bind. bind must locate all six children by
 * ID before it constructs an instance. The fields are final and public, so holders read them
 * directly after one bind per inflated row.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivAdmin through viewLevel are all required; bind throws rather than leave any of them null.
   */
  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LiveLevelLayout viewLevel;

  private LayoutRoomMemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdmin,
      @NonNull CircleImageView ivAvatar, @NonNull ControlTextView tvNickname,
      @NonNull ImageView viewAction, @NonNull GenderView viewGender,
      @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAdmin = ivAdmin;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.viewAction = viewAction;
    this.viewGender = viewGender;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind gets the row's LinearLayout; the parent's layout
    // params still apply, and adding it manually afterwards returns the row rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_room_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMemberItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    // Lookups run in field order ivAdmin, ivAvatar, tvNickname, viewAction, viewGender, viewLevel.
    // The exception names only the first failure, so a layout missing both viewAction and
    // viewLevel reports viewAction.
    missingId: {
      id = R.id.ivAdmin;
      ImageView ivAdmin = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewGender;
      // The generic findChildViewById takes its return type from the variable, so a view of a
      // different class under this ID fails with ClassCastException, not the missing-ID exception.
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step; it runs only when all six children were found.
      return new LayoutRoomMemberItemBinding((LinearLayout) rootView, ivAdmin, ivAvatar, tvNickname,
          viewAction, viewGender, viewLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
