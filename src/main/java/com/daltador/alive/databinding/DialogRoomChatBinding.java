/*
 * Binds the dialog_room_chat layout, a LinearLayout root, to typed fields: a send image, an
 * AtEditText input, an emoji container and image, a RecyclerView, four plain views and a child
 * LinearLayout. inflate creates the tree, optionally adds it to a parent, and hands the root to
 * bind. bind checks ten ids in order and throws a NullPointerException naming the first absent
 * one. Nothing is configured here: the RecyclerView gets no adapter and the input no listeners, so
 * callers set those up on the returned fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.AtEditText;

public final class DialogRoomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSend;

  /**
   * Typed as AtEditText, so the layout element with this id must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final AtEditText edInput;

  @NonNull
  public final FrameLayout emojiContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  /**
   * This field and viewBullet, viewNoble and viewText are typed as plain View, so their lookups
   * accept any widget type.
   */
  @NonNull
  public final View viewBroadcast;

  @NonNull
  public final View viewBullet;

  @NonNull
  public final LinearLayout viewMessageChat;

  @NonNull
  public final View viewNoble;

  @NonNull
  public final View viewText;

  private DialogRoomChatBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSend,
      @NonNull AtEditText edInput, @NonNull FrameLayout emojiContainer, @NonNull ImageView ivEmoji,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull View viewBroadcast,
      @NonNull View viewBullet, @NonNull LinearLayout viewMessageChat, @NonNull View viewNoble,
      @NonNull View viewText) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edInput = edInput;
    this.emojiContainer = emojiContainer;
    this.ivEmoji = ivEmoji;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.viewBroadcast = viewBroadcast;
    this.viewBullet = viewBullet;
    this.viewMessageChat = viewMessageChat;
    this.viewNoble = viewNoble;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was added to parent, so the result is
    // identical either way.
    return bind(root);
  }

  @NonNull
  public static DialogRoomChatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edInput;
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.emojiContainer;
      FrameLayout emojiContainer = ViewBindings.findChildViewById(rootView, id);
      if (emojiContainer == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      // Typed as RecyclerView, so the layout element must be one. The binding only finds it and
      // sets nothing on it.
      RecyclerView recyclerViewSpeak = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.viewBroadcast;
      View viewBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (viewBroadcast == null) {
        break missingId;
      }

      id = R.id.viewBullet;
      View viewBullet = ViewBindings.findChildViewById(rootView, id);
      if (viewBullet == null) {
        break missingId;
      }

      id = R.id.viewMessageChat;
      LinearLayout viewMessageChat = ViewBindings.findChildViewById(rootView, id);
      if (viewMessageChat == null) {
        break missingId;
      }

      id = R.id.viewNoble;
      View viewNoble = ViewBindings.findChildViewById(rootView, id);
      if (viewNoble == null) {
        break missingId;
      }

      id = R.id.viewText;
      View viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. A root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new DialogRoomChatBinding((LinearLayout) rootView, btnSend, edInput, emojiContainer,
          ivEmoji, recyclerViewSpeak, viewBroadcast, viewBullet, viewMessageChat, viewNoble,
          viewText);
    }
    // id is the first one not found. If btnSend exists but edInput does not, the message names
    // edInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
