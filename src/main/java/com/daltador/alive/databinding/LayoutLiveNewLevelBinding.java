/*
 * Holds typed references to layout_live_new_level, whose LinearLayout root is exposed both through
 * getRoot and as the public llLevel. bind requires two descendants, ivLevelBg and the TextView
 * under tv_level, and throws a NullPointerException naming the first one it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutLiveNewLevelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivLevelBg;

  public final LinearLayout llLevel;

  public final TextView tvLevel;

  /**
   * rootView and llLevel receive the same object from bind.
   */
  private LayoutLiveNewLevelBinding(LinearLayout rootView, ImageView ivLevelBg,
      LinearLayout llLevel, TextView tvLevel) {
    this.rootView = rootView;
    this.ivLevelBg = ivLevelBg;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNewLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_new_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewLevelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.ivLevelBg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      // llLevel is the root itself, cast rather than looked up, so no missing-ID check covers it;
      // a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llLevel = (LinearLayout) rootView;

      // The resource is tv_level while the field is tvLevel, so the name in a missing-ID message
      // differs from the field name.
      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      return new LayoutLiveNewLevelBinding((LinearLayout) rootView, ivLevelBg, llLevel, tvLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
