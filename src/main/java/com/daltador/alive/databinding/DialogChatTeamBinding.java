/*
 * Inflates the dialog_chat_team layout and binds seven child views to typed fields under a
 * ScrimInsetsFrameLayout root: three ImageViews, two FrameLayouts and two ControlTextViews.
 * inflate delegates to bind, which looks up each id in field order and builds the holder only if
 * every lookup succeeds. The first miss ends the search and throws.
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
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class DialogChatTeamBinding implements ViewBinding {
  /**
   * The layout's top element must be a ScrimInsetsFrameLayout; otherwise bind's cast throws
   * ClassCastException.
   */
  private final ScrimInsetsFrameLayout rootView;

  public final ImageView ivAction;

  public final ImageView ivCover;

  public final FrameLayout pnlContent;

  public final FrameLayout pnlHeader;

  public final ControlTextView tvOnline;

  public final ControlTextView tvTitle;

  public final ImageView viewBack;

  /**
   * Private: instances come only from bind, after every view has been found, so no field is ever
   * null.
   */
  private DialogChatTeamBinding(ScrimInsetsFrameLayout rootView, ImageView ivAction,
      ImageView ivCover, FrameLayout pnlContent, FrameLayout pnlHeader, ControlTextView tvOnline,
      ControlTextView tvTitle, ImageView viewBack) {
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
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  public static DialogChatTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogChatTeamBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.dialog_chat_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogChatTeamBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivCover;
      // A view at ivCover that is not an ImageView fails this assignment with ClassCastException
      // rather than reaching the null check.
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

      // Last of seven checks: if only viewBack is missing, six lookups succeed first and the
      // message names viewBack.
      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new DialogChatTeamBinding((ScrimInsetsFrameLayout) rootView, ivAction, ivCover,
          pnlContent, pnlHeader, tvOnline, tvTitle, viewBack);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so callers see a
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
