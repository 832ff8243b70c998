/*
 * Gives typed access to the layout_fans_card tree, a FrameLayout card holding info and level text
 * views. Callers inflate it or bind an existing tree. bind treats the root itself as the card
 * frame, then requires both text views and throws on the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutFansCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as getRoot(); bind fills both from rootView.
   */
  @NonNull
  public final FrameLayout flFansCard;

  @NonNull
  public final ControlTextView tvInfo;

  @NonNull
  public final ControlTextView tvLevel;

  private LayoutFansCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFansCard,
      @NonNull ControlTextView tvInfo, @NonNull ControlTextView tvLevel) {
    this.rootView = rootView;
    this.flFansCard = flFansCard;
    this.tvInfo = tvInfo;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fans_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card frame is the root itself, so it has no lookup and no missing-id case. A
      // non-FrameLayout root throws ClassCastException here, before any child is checked.
      FrameLayout flFansCard = (FrameLayout) rootView;

      // Both text views are cast to the custom ControlTextView on assignment, so a plain TextView
      // under these ids throws ClassCastException.
      id = R.id.tvInfo;
      ControlTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutFansCardBinding((FrameLayout) rootView, flFansCard, tvInfo, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
