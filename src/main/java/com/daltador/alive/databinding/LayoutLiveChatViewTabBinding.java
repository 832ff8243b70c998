/*
 * Binds R.layout.layout_live_chat_view_tab to typed fields for its two text views, two
 * LinearLayout containers and two plain views. The inflate overloads inflate that layout and pass
 * it to bind. bind resolves each child by id in the listed order and throws NullPointerException
 * naming the first one missing. Only a fully resolved set reaches the private constructor, so no
 * field of a returned binding is null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveChatViewTabBinding implements ViewBinding {
  /**
   * The LinearLayout root. It is a different view from the viewDiscussions and viewRoomChat
   * LinearLayouts found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDiscussions;

  @NonNull
  public final ControlTextView tvRoomChat;

  @NonNull
  public final LinearLayout viewDiscussions;

  /**
   * viewLine1 and viewLine2 are typed as plain View, so bind does not cast them, and a view of any
   * class with these ids is accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final LinearLayout viewRoomChat;

  private LayoutLiveChatViewTabBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDiscussions, @NonNull ControlTextView tvRoomChat,
      @NonNull LinearLayout viewDiscussions, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull LinearLayout viewRoomChat) {
    this.rootView = rootView;
    this.tvDiscussions = tvDiscussions;
    this.tvRoomChat = tvRoomChat;
    this.viewDiscussions = viewDiscussions;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewRoomChat = viewRoomChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root. The parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_live_chat_view_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChatViewTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    // A missing child breaks out of this block to the throw below, skipping the return. The
    // lookups stop at the first failure, so only that id is reported.
    missingId: {
      id = R.id.tvDiscussions;
      ControlTextView tvDiscussions = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussions == null) {
        break missingId;
      }

      id = R.id.tvRoomChat;
      ControlTextView tvRoomChat = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoomChat == null) {
        break missingId;
      }

      id = R.id.viewDiscussions;
      LinearLayout viewDiscussions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewDiscussions == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewRoomChat;
      LinearLayout viewRoomChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRoomChat == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutLiveChatViewTabBinding((LinearLayout) rootView, tvDiscussions, tvRoomChat,
          viewDiscussions, viewLine1, viewLine2, viewRoomChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
