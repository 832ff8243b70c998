/*
 * Holds typed references to the four required children of the dialog_video_chat_accept layout,
 * whose root must be a FrameLayout. Inflation and binding are split so an already inflated tree
 * can be passed straight to bind, which checks ivAvatar, ivClose, tvJoin and tvText in that order.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogVideoChatAcceptBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, which must be on the
   * classpath for this class to load.
   */
  public final CircleImageView ivAvatar;

  public final ImageView ivClose;

  public final ControlTextView tvJoin;

  public final ControlTextView tvText;

  private DialogVideoChatAcceptBinding(FrameLayout rootView, CircleImageView ivAvatar,
      ImageView ivClose, ControlTextView tvJoin, ControlTextView tvText) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvJoin = tvJoin;
    this.tvText = tvText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogVideoChatAcceptBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVideoChatAcceptBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and attached only through addView when asked, which
    // keeps inflate returning the new root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_video_chat_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoChatAcceptBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups search the root's children and their descendants but never the root itself, so an
      // ID placed on the root FrameLayout would be reported missing.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogVideoChatAcceptBinding((FrameLayout) rootView, ivAvatar, ivClose, tvJoin,
          tvText);
    }
    // The first missing ID, e.g. tvJoin when ivAvatar and ivClose exist, is turned into its
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
