/*
 * Binds R.layout.layout_room_join_list_item, a FrameLayout whose nine children include image
 * views, a SpecialNicknameView, a ControlTextView and a LinearLayout, to typed fields. inflate
 * builds the tree and calls bind, which looks up every child by id in a fixed order and stops at
 * the first one absent, throwing NullPointerException with that id's resource name. A child of an
 * unexpected class throws ClassCastException at its cast. Here viewRoot is a LinearLayout found by
 * id, so it is a different object from the FrameLayout returned by getRoot().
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomJoinListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final ImageView ivEmoji;

  /**
   * Declared as CircleImageView, so the view under R.id.ivImage must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final ImageView ivMember;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivUserSay;

  /**
   * The view under R.id.tvName must be a SpecialNicknameView; a plain text view under that id
   * fails the cast in bind.
   */
  @NonNull
  public final SpecialNicknameView tvName;

  @NonNull
  public final ControlTextView tvPk;

  /**
   * A child found by R.id.viewRoot, not the FrameLayout root; code that needs the top of the item
   * view should use getRoot().
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutRoomJoinListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAvatarFrame, @NonNull ImageView ivEmoji,
      @NonNull CircleImageView ivImage, @NonNull ImageView ivMember, @NonNull ImageView ivStatus,
      @NonNull ImageView ivUserSay, @NonNull SpecialNicknameView tvName,
      @NonNull ControlTextView tvPk, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivEmoji = ivEmoji;
    this.ivImage = ivImage;
    this.ivMember = ivMember;
    this.ivStatus = ivStatus;
    this.ivUserSay = ivUserSay;
    this.tvName = tvName;
    this.tvPk = tvPk;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomJoinListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomJoinListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the step below attaches on request and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_join_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomJoinListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the first of the nine ids whose view
    // was absent.
    int id;
    missingId: {
      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivImage;
      CircleImageView ivImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMember;
      ImageView ivMember = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMember == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivUserSay;
      ImageView ivUserSay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserSay == null) {
        break missingId;
      }

      id = R.id.tvName;
      // Fails with ClassCastException if the layout declares another class under this id.
      SpecialNicknameView tvName = (SpecialNicknameView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPk;
      ControlTextView tvPk = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPk == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      // Unlike the LayoutRoomGiftNumBinding and LayoutRoomListClubItemBinding files, viewRoot is
      // looked up by id here instead of being taken from the root.
      LinearLayout viewRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast expects a FrameLayout.
      return new LayoutRoomJoinListItemBinding((FrameLayout) rootView, ivAvatarFrame, ivEmoji,
          ivImage, ivMember, ivStatus, ivUserSay, tvName, tvPk, viewRoot);
    }
    // For example, if every view up to tvPk is found but viewRoot is not, id is R.id.viewRoot and
    // the message ends with ":id/viewRoot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
