/*
 * Inflates or wraps the control_chatcell_system layout and keeps its bubble panel and text view in
 * final fields, so callers skip repeated view lookups. Both inflate overloads end in bind, which
 * finds each required child and throws if one is absent; otherwise it builds a holder that never
 * changes after construction.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellSystemBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pnlBubble;

  @NonNull
  public final ControlTextView txt;

  private ControlChatcellSystemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pnlBubble, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.pnlBubble = pnlBubble;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater take layout params from
    // parent. Attaching afterwards keeps root as the inflated view, because inflating with true
    // would return parent instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.control_chatcell_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellSystemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.pnlBubble;
      RelativeLayout pnlBubble = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a LinearLayout; binding any other view type
      // throws ClassCastException here.
      return new ControlChatcellSystemBinding((LinearLayout) rootView, pnlBubble, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
