/*
 * Gives typed, non-null handles to the views of the layout_team_chat_view_emoji_type2_left layout:
 * a container frame, an image, nickname and identity labels, custom bottom and status views, and
 * two included sub-layouts. inflate builds the tree and hands it to bind, which resolves each id
 * in order. For viewAvatar and viewDateline, bind passes the found view to that sub-layout's own
 * bind, so their children are reached through nested fields. A missing required view makes bind
 * throw, naming the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ChatViewBottom;
import com.daltador.alive.ui.custom.ChatViewStatus;

public final class LayoutTeamChatViewEmojiType2LeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvUserIdentity;

  /**
   * Holds the binding built over the view with id viewAvatar, not the raw View.
   */
  @NonNull
  public final LayoutChatViewAvatarLeftBinding viewAvatar;

  @NonNull
  public final ChatViewBottom viewBottom;

  /**
   * Also a nested binding, built over the view with id viewDateline.
   */
  @NonNull
  public final LayoutChatMessageDatelineBinding viewDateline;

  @NonNull
  public final LinearLayout viewIdentity;

  @NonNull
  public final ChatViewStatus viewStatus;

  /**
   * Only assigns fields; bind makes sure none of the arguments is null.
   */
  private LayoutTeamChatViewEmojiType2LeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvUserIdentity,
      @NonNull LayoutChatViewAvatarLeftBinding viewAvatar, @NonNull ChatViewBottom viewBottom,
      @NonNull LayoutChatMessageDatelineBinding viewDateline, @NonNull LinearLayout viewIdentity,
      @NonNull ChatViewStatus viewStatus) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.ivImage = ivImage;
    this.tvNickname = tvNickname;
    this.tvUserIdentity = tvUserIdentity;
    this.viewAvatar = viewAvatar;
    this.viewBottom = viewBottom;
    this.viewDateline = viewDateline;
    this.viewIdentity = viewIdentity;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied until the caller adds it
   * to a container with its own params.
   */
  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. parent only shapes the root's layout params, and
   * the optional addView below does the attaching, so bind always sees the layout root.
   * attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_team_chat_view_emoji_type2_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine required ids in field order and stops at the first null. If the avatar and the
   * status view were both missing, the message would name viewAvatar, checked fifth, not
   * viewStatus, checked ninth.
   */
  @NonNull
  public static LayoutTeamChatViewEmojiType2LeftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserIdentity;
      ControlTextView tvUserIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdentity == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      // Looked up as a plain View because only its presence is tested here. Its typed children
      // come from the nested bind below.
      View viewAvatar = ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }
      // Runs before viewBottom is checked, so an exception thrown by the nested bind leaves this
      // method before any later id is examined.
      LayoutChatViewAvatarLeftBinding binding_viewAvatar = LayoutChatViewAvatarLeftBinding.bind(viewAvatar);

      id = R.id.viewBottom;
      ChatViewBottom viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      View viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }
      LayoutChatMessageDatelineBinding binding_viewDateline = LayoutChatMessageDatelineBinding.bind(viewDateline);

      id = R.id.viewIdentity;
      LinearLayout viewIdentity = ViewBindings.findChildViewById(rootView, id);
      if (viewIdentity == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      ChatViewStatus viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The constructor gets the nested bindings, not the raw included views. The root cast
      // happens only now, after every lookup has passed.
      return new LayoutTeamChatViewEmojiType2LeftBinding((ConstraintLayout) rootView, frameContainer,
          ivImage, tvNickname, tvUserIdentity, binding_viewAvatar, viewBottom,
          binding_viewDateline, viewIdentity, viewStatus);
    }
    // Yields a name like "com.daltador.alive:id/ivImage" for the message instead of the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a partly bound row never reaches the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
