/*
 * Holds typed references to the views of layout_live_multi_pk_main_panel, a ConstraintLayout root
 * with eleven required descendants, among them a RecyclerView and an SVGAImageView from the
 * svgaplayer library. Inflation through either overload, or a ready view, reaches bind, which
 * resolves the children by ID in declaration order and builds the binding only when all are found.
 * No field aliases the root here; it is reached only through getRoot.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutLiveMultiPkMainPanelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivClose;

  public final ImageView ivLabel;

  public final ImageView ivResult;

  public final RecyclerView recyclerView;

  public final SVGAImageView svgaFrame;

  public final ControlTextView tvResult;

  public final ControlTextView tvStatus;

  public final View viewLine;

  public final FrameLayout viewLivePanel;

  public final LinearLayout viewResult;

  public final FrameLayout viewStatus;

  /**
   * Only bind calls this, once all eleven children are found; the fields are final, so a binding
   * stays tied to one view tree.
   */
  private LayoutLiveMultiPkMainPanelBinding(ConstraintLayout rootView, ImageView ivClose,
      ImageView ivLabel, ImageView ivResult, RecyclerView recyclerView, SVGAImageView svgaFrame,
      ControlTextView tvResult, ControlTextView tvStatus, View viewLine,
      FrameLayout viewLivePanel, LinearLayout viewResult, FrameLayout viewStatus) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLabel = ivLabel;
    this.ivResult = ivResult;
    this.recyclerView = recyclerView;
    this.svgaFrame = svgaFrame;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
    this.viewLivePanel = viewLivePanel;
    this.viewResult = viewResult;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, leaving the root unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here; attaching waits for the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_multi_pk_main_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveMultiPkMainPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      // A break skips every later lookup; e.g. if ivResult is absent, id still holds R.id.ivResult
      // and the eight lookups after it never run.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivResult;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      // The generic lookup casts to SVGAImageView; a view with this ID of another class throws
      // ClassCastException rather than reaching the missing-ID path.
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvResult;
      ControlTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ControlTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLivePanel;
      FrameLayout viewLivePanel = ViewBindings.findChildViewById(rootView, id);
      if (viewLivePanel == null) {
        break missingId;
      }

      id = R.id.viewResult;
      LinearLayout viewResult = ViewBindings.findChildViewById(rootView, id);
      if (viewResult == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      FrameLayout viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-ID message.
      return new LayoutLiveMultiPkMainPanelBinding((ConstraintLayout) rootView, ivClose, ivLabel,
          ivResult, recyclerView, svgaFrame, tvResult, tvStatus, viewLine, viewLivePanel,
          viewResult, viewStatus);
    }
    // getResourceName gives the ID's package:type/entry name for the message; only the first
    // missing ID is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
