/*
 * Holds typed references to the views of the control_find_check layout: a check box, an image, a
 * linear panel, a progress bar and a text control under a FrameLayout root. Both inflate methods
 * end in bind, and callers can also call bind directly with a view they inflated themselves. bind
 * finds each child by id and passes the results to the private constructor. All fields are final,
 * so a holder reflects the view tree as it stood when bind ran.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlFindCheckBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the return type from View to FrameLayout
   * so callers need no cast.
   */
  private final FrameLayout rootView;

  public final CheckBox cbSetting;

  public final ImageView ivVip;

  public final LinearLayout pnlValue;

  public final ProgressBar progress;

  public final ControlTextView tvText;

  private ControlFindCheckBinding(FrameLayout rootView, CheckBox cbSetting,
      ImageView ivVip, LinearLayout pnlValue, ProgressBar progress,
      ControlTextView tvText) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
    this.ivVip = ivVip;
    this.pnlValue = pnlValue;
    this.progress = progress;
    this.tvText = tvText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlFindCheckBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlFindCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build the root's layout
    // params while attachment waits for the next step; if attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.control_find_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlFindCheckBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cbSetting;
      CheckBox cbSetting = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // All five lookups succeeded to reach this line; the cast throws ClassCastException if the
      // root view is not a FrameLayout.
      return new ControlFindCheckBinding((FrameLayout) rootView, cbSetting, ivVip, pnlValue,
          progress, tvText);
    }
    // Example: if cbSetting is found but ivVip is not, id still holds R.id.ivVip here, so the
    // message names ivVip and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
