/*
 * Binds the audio comment cell, a RelativeLayout holding a close button, a play image, a loading
 * progress bar, a message panel and a header text. inflate builds the layout and hands its root to
 * bind, and bind can also take a view inflated elsewhere. bind searches for the five children in a
 * fixed order and returns the binding only when all of them exist. Callers then reach the views
 * through the public final fields, which keep the same views for the binding's lifetime.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutCellCommentAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlMessageText;

  @NonNull
  public final ControlTextView txtHeader;

  private LayoutCellCommentAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView imgPlay, @NonNull ProgressBar loadProgress,
      @NonNull LinearLayout pnlMessageText, @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessageText = pnlMessageText;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated cell rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_cell_comment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentAudioBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit: a break skips the constructor
    // call and falls through to the throw below, with id still holding the id of the view that was
    // not found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      // findChildViewById returns a generic type, so a view with this id that is not a ProgressBar
      // fails with ClassCastException at this assignment, not with the missing-view error.
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlMessageText;
      LinearLayout pnlMessageText = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessageText == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new LayoutCellCommentAudioBinding((RelativeLayout) rootView, btnClose, imgPlay,
          loadProgress, pnlMessageText, txtHeader);
    }
    // getResourceName gives a package:type/entry string, so the message identifies the missing
    // view by its resource name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
