/*
 * Holds typed references to layout_live_new_level_rank, a FrameLayout root with three required
 * descendants found under iv_level, ll_level and tv_level. Every construction path ends in bind,
 * which looks them up in that order and stops at the first absent ID with a NullPointerException.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutLiveNewLevelRankBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivLevel;

  public final LinearLayout llLevel;

  public final TextView tvLevel;

  private LayoutLiveNewLevelRankBinding(FrameLayout rootView, ImageView ivLevel,
      LinearLayout llLevel, TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewLevelRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNewLevelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_new_level_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewLevelRankBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_level;
      // Here llLevel is a descendant found by ID and checked like the other children, whereas
      // LayoutLiveNewLevelBinding takes llLevel from its root.
      LinearLayout llLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The FrameLayout cast runs after all three lookups, so a wrong root type gives
      // ClassCastException rather than a missing-ID error.
      return new LayoutLiveNewLevelRankBinding((FrameLayout) rootView, ivLevel, llLevel, tvLevel);
    }
    // For example, with ll_level absent, id still holds R.id.ll_level here and tv_level is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
