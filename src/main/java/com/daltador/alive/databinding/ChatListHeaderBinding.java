/*
 * Binds the chat_list_header layout: a LinearLayout root, an HPControlSpriteAnimator named
 * progress, a LinearLayout named rootLayout and a ControlTextView named txt. rootLayout is found
 * by id like the other children and is held apart from rootView, the view bind was given. bind
 * requires all three children before building the instance.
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
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class ChatListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ControlTextView txt;

  private ChatListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HPControlSpriteAnimator progress, @NonNull LinearLayout rootLayout,
      @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation. Attachment follows when
    // requested, which makes a null parent with attachToParent true throw NullPointerException.
    View root = inflater.inflate(R.layout.chat_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run as progress, rootLayout, txt and stop at the first miss. With rootLayout absent,
    // id is R.id.rootLayout when the break runs, and txt is never searched.
    missingId: {
      id = R.id.progress;
      HPControlSpriteAnimator progress = (HPControlSpriteAnimator) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new ChatListHeaderBinding((LinearLayout) rootView, progress, rootLayout, txt);
    }
    // The resource name gives the package, type and entry of the missing id, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
