/*
 * Gives typed access to the views of the layout_room_broadcast_item resource: a FrameLayout root
 * with twelve required children, among them a FrameLayout and a ConstraintLayout container, image
 * and text views, a LiveIcoLayout and a LiveLevelLayout. Both inflate overloads inflate that
 * layout and end in bind, which can also wrap a tree that already exists. bind resolves the twelve
 * children by id in a fixed order and reaches the private constructor only when each lookup
 * succeeds, so every public field of a returned binding is non-null. Field names follow the ids
 * except tvText, whose id is tv_text.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutRoomBroadcastItemBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGift;

  /**
   * luckContainer and normalContainer are both required by bind, so the layout has to contain each
   * of them.
   */
  @NonNull
  public final FrameLayout luckContainer;

  @NonNull
  public final ConstraintLayout normalContainer;

  @NonNull
  public final ControlTextView tvGiftName;

  @NonNull
  public final ControlTextView tvGiftNum;

  @NonNull
  public final ControlTextView tvReceiveNickname;

  @NonNull
  public final ControlTextView tvSendNickname;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView viewAction;

  @NonNull
  public final LiveIcoLayout viewIco;

  @NonNull
  public final LiveLevelLayout viewLevel;

  /**
   * Reached only from bind, after every argument has been null-checked.
   */
  private LayoutRoomBroadcastItemBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGift,
      @NonNull FrameLayout luckContainer, @NonNull ConstraintLayout normalContainer,
      @NonNull ControlTextView tvGiftName, @NonNull ControlTextView tvGiftNum,
      @NonNull ControlTextView tvReceiveNickname, @NonNull ControlTextView tvSendNickname,
      @NonNull ControlTextView tvText, @NonNull ControlTextView viewAction,
      @NonNull LiveIcoLayout viewIco, @NonNull LiveLevelLayout viewLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGift = ivGift;
    this.luckContainer = luckContainer;
    this.normalContainer = normalContainer;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvReceiveNickname = tvReceiveNickname;
    this.tvSendNickname = tvSendNickname;
    this.tvText = tvText;
    this.viewAction = viewAction;
    this.viewIco = viewIco;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomBroadcastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomBroadcastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root; with true it would return
    // parent, and bind would receive parent as its root.
    View root = inflater.inflate(R.layout.layout_room_broadcast_item, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomBroadcastItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the first child not found;
      // with the first ten children found and viewIco absent, id is R.id.viewIco and the message
      // names it.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.luckContainer;
      FrameLayout luckContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckContainer == null) {
        break missingId;
      }

      id = R.id.normalContainer;
      ConstraintLayout normalContainer = ViewBindings.findChildViewById(rootView, id);
      if (normalContainer == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      ControlTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      ControlTextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvReceiveNickname;
      ControlTextView tvReceiveNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveNickname == null) {
        break missingId;
      }

      id = R.id.tvSendNickname;
      ControlTextView tvSendNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSendNickname == null) {
        break missingId;
      }

      // The resource id is tv_text even though the field is tvText, so a missing-view error
      // reports the tv_text spelling.
      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewIco;
      LiveIcoLayout viewIco = ViewBindings.findChildViewById(rootView, id);
      if (viewIco == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      // A child with this id that is not a LiveLevelLayout throws ClassCastException at this
      // assignment rather than being reported as missing.
      LiveLevelLayout viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new LayoutRoomBroadcastItemBinding((FrameLayout) rootView, ivAvatar, ivGift,
          luckContainer, normalContainer, tvGiftName, tvGiftNum, tvReceiveNickname, tvSendNickname,
          tvText, viewAction, viewIco, viewLevel);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
