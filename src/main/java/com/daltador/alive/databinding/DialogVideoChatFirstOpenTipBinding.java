/*
 * Binds the dialog_video_chat_first_open_tip layout: a FrameLayout root and four TextView children
 * found by ID. bind is the one place that resolves the views; the inflate overloads only create
 * the tree first, and the constructor is private, so no instance exists without all four views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class DialogVideoChatFirstOpenTipBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvMsg;

  public final TextView tvTipInfo;

  /**
   * Only the declared type TextView is required; the layout may use any TextView subclass under
   * this ID.
   */
  public final TextView viewCancel;

  public final TextView viewSure;

  private DialogVideoChatFirstOpenTipBinding(FrameLayout rootView, TextView tvMsg,
      TextView tvTipInfo, TextView viewCancel, TextView viewSure) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTipInfo = tvTipInfo;
    this.viewCancel = viewCancel;
    this.viewSure = viewSure;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogVideoChatFirstOpenTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVideoChatFirstOpenTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; the root then carries no layout params from
    // a container.
    View root = inflater.inflate(R.layout.dialog_video_chat_first_open_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoChatFirstOpenTipBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labeled block stands in for nested ifs; the code after it runs only on a break, since a
    // complete set returns from inside.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      return new DialogVideoChatFirstOpenTipBinding((FrameLayout) rootView, tvMsg, tvTipInfo,
          viewCancel, viewSure);
    }
    // Resolving the name needs the root's Resources, so an ID unknown to them throws
    // Resources.NotFoundException instead of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
