/*
 * Binds the chat_separatorl_new_messages layout, a LinearLayout root and its ControlTextView txt.
 * rootLayout is not looked up: bind uses the root view itself for it, so rootView and rootLayout
 * refer to the same object.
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

public final class ChatSeparatorlNewMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ControlTextView txt;

  private ChatSeparatorlNewMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSeparatorlNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSeparatorlNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout parameters while inflating. When attachToParent is true the view is
    // added to it next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.chat_separatorl_new_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSeparatorlNewMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even if txt exists.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // txt is the only id searched, so any exception thrown below names txt.
      id = R.id.txt;
      ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ChatSeparatorlNewMessagesBinding((LinearLayout) rootView, rootLayout, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
