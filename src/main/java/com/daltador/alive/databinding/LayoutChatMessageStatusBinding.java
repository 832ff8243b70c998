/*
 * Wraps the layout_chat_message_status layout, a root FrameLayout holding an ImageView ivFail and
 * a ProgressBar progress. Both inflate methods end in bind, which returns an instance only when
 * both children are present and otherwise throws a NullPointerException naming the absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutChatMessageStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final ProgressBar progress;

  private LayoutChatMessageStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFail,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; when attachToParent
    // is set, the root is added to parent by hand.
    View root = inflater.inflate(R.layout.layout_chat_message_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageStatusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.ivFail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      // If ivFail is absent this lookup never runs, so the error names ivFail even when progress
      // is missing too.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutChatMessageStatusBinding((FrameLayout) rootView, ivFail, progress);
    }
    // getResourceName expands the int id into its full package:type/entry name, and the message is
    // built only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
