/*
 * Binds the dialog_video_chat_setting layout: a LinearLayout root holding a CheckBox, a
 * ProgressBar and two LinearLayout children, each required by ID. The inflate methods build the
 * tree and hand it to bind, which fills all four final fields or throws, so code using an instance
 * can read any field without a null check.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltador.alive.R;

public final class DialogVideoChatSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbVideoChat;

  public final ProgressBar progress;

  public final LinearLayout viewControl;

  public final LinearLayout viewVideoChat;

  private DialogVideoChatSettingBinding(LinearLayout rootView, CheckBox cbVideoChat,
      ProgressBar progress, LinearLayout viewControl, LinearLayout viewVideoChat) {
    this.rootView = rootView;
    this.cbVideoChat = cbVideoChat;
    this.progress = progress;
    // viewControl and viewVideoChat share the LinearLayout type, so their constructor positions
    // must not be swapped.
    this.viewControl = viewControl;
    this.viewVideoChat = viewVideoChat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVideoChatSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVideoChatSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching through addView after inflating keeps the return value the new root even when a
    // parent is given.
    View root = inflater.inflate(R.layout.dialog_video_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoChatSettingBinding bind(View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run cbVideoChat, progress, viewControl, viewVideoChat; if two are missing, only
      // the earlier one is reported.
      id = R.id.cbVideoChat;
      CheckBox cbVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (cbVideoChat == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.viewControl;
      LinearLayout viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      id = R.id.viewVideoChat;
      LinearLayout viewVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoChat == null) {
        break missingId;
      }

      return new DialogVideoChatSettingBinding((LinearLayout) rootView, cbVideoChat, progress,
          viewControl, viewVideoChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text combines a fixed prefix with the resource name in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
