/*
 * Inflates the dialog_chat_message layout and binds seven child views to typed fields, with the
 * root held as the app's ScrimInsetsFrameLayout. inflate builds the tree and always hands its root
 * to bind, which also serves trees inflated elsewhere. bind resolves each id in field order and
 * returns a holder only after all seven are found; otherwise it throws, naming the first missing
 * id.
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
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class DialogChatMessageBinding implements ViewBinding {
  /**
   * getRoot returns this type too, so the layout's top element must be a ScrimInsetsFrameLayout;
   * bind casts to it only after the child lookups.
   */
  private final ScrimInsetsFrameLayout rootView;

  public final ImageView ivAction;

  public final FrameLayout pnlContent;

  public final FrameLayout pnlHeader;

  public final ControlTextView tvOnline;

  public final ControlTextView tvTitle;

  public final ImageView viewBack;

  public final LinearLayout viewChatMessage;

  private DialogChatMessageBinding(ScrimInsetsFrameLayout rootView, ImageView ivAction,
      FrameLayout pnlContent, FrameLayout pnlHeader, ControlTextView tvOnline,
      ControlTextView tvTitle, ImageView viewBack, LinearLayout viewChatMessage) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.tvOnline = tvOnline;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewChatMessage = viewChatMessage;
  }

  @Override
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static DialogChatMessageBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is returned unattached and its root's layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static DialogChatMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attaching here instead of in inflate keeps the returned view the
      // layout's root, which bind casts.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChatMessageBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: with ivAction present but pnlContent and pnlHeader both
      // absent, only pnlContent is reported.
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

      id = R.id.viewChatMessage;
      LinearLayout viewChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewChatMessage == null) {
        break missingId;
      }

      return new DialogChatMessageBinding((ScrimInsetsFrameLayout) rootView, ivAction, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack, viewChatMessage);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
