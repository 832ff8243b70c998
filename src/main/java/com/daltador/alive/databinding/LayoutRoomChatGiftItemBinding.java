/*
 * Binds the gift chat item layout, which has ten required child views under a ConstraintLayout
 * root. inflate passes the fresh root to bind. bind checks the IDs one by one, from ivAvatar to
 * viewRoot, and builds the holder only when all ten were found. Because id is overwritten before
 * each lookup, the exception always names the first absent view. For example, if ivGiftLabel is
 * missing, ivAvatar and ivGiftImage were found and nothing after ivGiftLabel is tried.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomChatGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivGiftLabel;

  @NonNull
  public final SpecialNicknameView tvNickname;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvReceiveName;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  @NonNull
  public final LinearLayout viewReceive;

  /**
   * This is a LinearLayout child found by ID, not the ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout viewRoot;

  /**
   * The constructor is private, so instances come only from bind and every field is non-null once
   * constructed.
   */
  private LayoutRoomChatGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGiftImage,
      @NonNull ImageView ivGiftLabel, @NonNull SpecialNicknameView tvNickname,
      @NonNull ControlTextView tvNum, @NonNull ControlTextView tvReceiveName,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel,
      @NonNull LinearLayout viewReceive, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGiftImage = ivGiftImage;
    this.ivGiftLabel = ivGiftLabel;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
    this.tvReceiveName = tvReceiveName;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
    this.viewReceive = viewReceive;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means there is nothing to attach to and no container layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent decides separately whether the
    // root is added, so true with a null parent throws.
    View root = inflater.inflate(R.layout.layout_room_chat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomChatGiftItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up resource so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Lookups search the root's descendants and never match the root itself, so viewRoot below
      // must be a separate LinearLayout inside it.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGiftImage;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.ivGiftLabel;
      ImageView ivGiftLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      SpecialNicknameView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReceiveName;
      ControlTextView tvReceiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewReceive;
      LinearLayout viewReceive = ViewBindings.findChildViewById(rootView, id);
      if (viewReceive == null) {
        break missingId;
      }

      // viewRoot is checked last, so a layout missing both viewReceive and viewRoot reports only
      // viewReceive.
      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. A different root type throws ClassCastException
      // even though every child was found.
      return new LayoutRoomChatGiftItemBinding((ConstraintLayout) rootView, ivAvatar, ivGiftImage,
          ivGiftLabel, tvNickname, tvNum, tvReceiveName, viewIco, viewLevel, viewReceive, viewRoot);
    }
    // Only a break reaches this point. id still holds the resource that failed, and
    // getResourceName renders it by name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
