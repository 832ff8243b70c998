/*
 * Binds the activity_chat_team layout to typed fields: a LinearLayout root whose seven required
 * children include header and content frames, action, cover and back images, and title and online
 * text views. Both inflate overloads end in bind. bind looks up the children by id in declared
 * order and builds the binding through the private constructor only when all are present.
 * Otherwise it throws a NullPointerException naming the first id it could not find.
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

public final class ActivityChatTeamBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAction;

  public final ImageView ivCover;

  public final FrameLayout pnlContent;

  public final FrameLayout pnlHeader;

  public final ControlTextView tvOnline;

  public final ControlTextView tvTitle;

  public final ImageView viewBack;

  private ActivityChatTeamBinding(LinearLayout rootView, ImageView ivAction,
      ImageView ivCover, FrameLayout pnlContent, FrameLayout pnlHeader,
      ControlTextView tvOnline, ControlTextView tvTitle,
      ImageView viewBack) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivCover = ivCover;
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

  public static ActivityChatTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatTeamBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      // ivCover is the one view this binding requires beyond the set in
      // ActivityChatMessageBinding; a layout without it fails here, with R.id.ivCover in the
      // message.
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, after all seven
      // lookups have passed.
      return new ActivityChatTeamBinding((LinearLayout) rootView, ivAction, ivCover, pnlContent,
          pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // For example, if everything except viewBack is present, binding reaches the last lookup with
    // id equal to R.id.viewBack, and getResourceName turns that into a name such as
    // package:id/viewBack for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
