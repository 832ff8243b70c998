/*
 * Binds layout_live_level_rank, a FrameLayout root holding an ImageView, a nested LinearLayout and
 * a TextView. inflate creates the views and passes the root to bind. bind finds all three children
 * by id in a fixed order and builds the binding, or throws a NullPointerException naming the first
 * missing child.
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

public final class LayoutLiveLevelRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  /**
   * llLevel is found by id as a child LinearLayout and is a separate view from the FrameLayout
   * root.
   */
  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final TextView tvLevel;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private LayoutLiveLevelRankBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLevel,
      @NonNull LinearLayout llLevel, @NonNull TextView tvLevel) {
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
  public static LayoutLiveLevelRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLevelRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; the root stays detached until the addView
    // below.
    View root = inflater.inflate(R.layout.layout_live_level_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLevelRankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // Lookups run as iv_level, ll_level, tv_level; e.g. if ll_level is missing, id is
    // R.id.ll_level at the break and tv_level is never searched.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      // The cast expects ll_level to be a LinearLayout; a different view type under that id throws
      // ClassCastException.
      id = R.id.ll_level;
      LinearLayout llLevel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLevel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutLiveLevelRankBinding((FrameLayout) rootView, ivLevel, llLevel, tvLevel);
    }
    // getResourceName turns the id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
