/*
 * Binds the date-line row of the chat message list: a LinearLayout wrapper and the TextView that
 * shows the date tip, under a ConstraintLayout root. inflate builds
 * R.layout.layout_chat_message_dateline and passes it to bind. bind looks up both ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatMessageDatelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearDateLine;

  @NonNull
  public final TextView tvTipDateLine;

  private LayoutChatMessageDatelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearDateLine, @NonNull TextView tvTipDateLine) {
    this.rootView = rootView;
    this.linearDateLine = linearDateLine;
    this.tvTipDateLine = tvTipDateLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; a true attachToParent with a
    // null parent makes addView below throw.
    View root = inflater.inflate(R.layout.layout_chat_message_dateline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageDatelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If linearDateLine is missing, the break leaves id as R.id.linearDateLine and tvTipDateLine
    // is never searched.
    missingId: {
      id = R.id.linearDateLine;
      LinearLayout linearDateLine = ViewBindings.findChildViewById(rootView, id);
      if (linearDateLine == null) {
        break missingId;
      }

      id = R.id.tvTipDateLine;
      TextView tvTipDateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDateLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; a root of another
      // type throws ClassCastException here.
      return new LayoutChatMessageDatelineBinding((ConstraintLayout) rootView, linearDateLine,
          tvTipDateLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
