/*
 * Binds the live chat layout, whose root is a ConstraintLayout, to typed fields for its
 * RecyclerView and the tv_unread_chat text view. inflate inflates the layout, optionally attaches
 * it to parent and passes it to bind. bind looks up the two children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveChatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final ControlTextView tvUnreadChat;

  private LayoutLiveChatBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, ControlTextView tvUnreadChat) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvUnreadChat = tvUnreadChat;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutLiveChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiveChatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_chat, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLiveChatBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_unread_chat;
      ControlTextView tvUnreadChat = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadChat == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new LayoutLiveChatBinding((ConstraintLayout) rootView, recyclerView, tvUnreadChat);
    }
    // If recycler_view is absent, id still holds R.id.recycler_view and tv_unread_chat is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
