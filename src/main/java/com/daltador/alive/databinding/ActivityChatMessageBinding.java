/*
 * Binds the header and content views of the activity_chat_message layout to typed fields. inflate
 * creates the tree from that layout and passes its root to bind, which resolves six children by
 * id, one after another, and gives them to the private constructor. The root must be a
 * LinearLayout, and a missing child makes bind throw with that child's resource name.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityChatMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAction;

  public final FrameLayout pnlContent;

  public final FrameLayout pnlHeader;

  public final ControlTextView tvOnline;

  public final ControlTextView tvTitle;

  public final ImageView viewBack;

  /**
   * Private, with bind as the only caller, so every field is non-null once an instance exists.
   */
  private ActivityChatMessageBinding(LinearLayout rootView, ImageView ivAction,
      FrameLayout pnlContent, FrameLayout pnlHeader,
      ControlTextView tvOnline, ControlTextView tvTitle,
      ImageView viewBack) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityChatMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent but never attaches; addView below attaches only when requested, so
    // parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.activity_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatMessageBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // even when several views are absent.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityChatMessageBinding((LinearLayout) rootView, ivAction, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // id is whatever the last lookup before the break used. For example, with tvOnline absent,
    // ivAction, pnlContent and pnlHeader were found, and the message names tvOnline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
