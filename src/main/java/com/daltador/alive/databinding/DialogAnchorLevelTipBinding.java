/*
 * Binds the dialog_anchor_level_tip layout to its FrameLayout root and five typed child views.
 * Both inflate overloads end in bind, which finds every child by ID before the private constructor
 * runs. Any failed lookup throws, so an instance never holds a null field.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;

public final class DialogAnchorLevelTipBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, the accessor the ViewBinding
   * interface defines.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveItemStreamerLevelViewNoBg ivAnchorLevel;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView viewSure;

  private DialogAnchorLevelTipBinding(@NonNull FrameLayout rootView,
      @NonNull LiveItemStreamerLevelViewNoBg ivAnchorLevel, @NonNull ImageView ivLevel,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivLevel = ivLevel;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnchorLevelTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new view gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnchorLevelTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, inflate would return parent instead of the new
    // view, and bind would then search and cast the wrong object.
    View root = inflater.inflate(R.layout.dialog_anchor_level_tip, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnchorLevelTipBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below, with id still set to the ID being sought. Lookups
    // run in field order, so the first absent view is the one reported: if both ivLevel and tvMsg
    // are missing, the message names ivLevel.
    missingId: {
      id = R.id.ivAnchorLevel;
      LiveItemStreamerLevelViewNoBg ivAnchorLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new DialogAnchorLevelTipBinding((FrameLayout) rootView, ivAnchorLevel, ivLevel, tvMsg,
          tvTitle, viewSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
