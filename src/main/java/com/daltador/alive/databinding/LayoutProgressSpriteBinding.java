/*
 * Gives typed access to the layout_progress_sprite layout: a RelativeLayout root with an inner
 * RelativeLayout, pnlProgress, and a ControlSpriteAnimator, progress. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind fetches the two children in order
 * and builds the immutable binding, or throws with the id of the first child it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

public final class LayoutProgressSpriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlProgress;

  @NonNull
  public final ControlSpriteAnimator progress;

  private LayoutProgressSpriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlProgress, @NonNull ControlSpriteAnimator progress) {
    this.rootView = rootView;
    this.pnlProgress = pnlProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressSpriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressSpriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params here. When attachToParent is true the root
    // is added to it with addView, and in that case a null parent gives a NullPointerException.
    View root = inflater.inflate(R.layout.layout_progress_sprite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressSpriteBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // pnlProgress is checked first, so if both children are absent the message names pnlProgress
      // rather than progress.
      id = R.id.pnlProgress;
      RelativeLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and so is pnlProgress by its declared type, so the
      // layout must keep both as RelativeLayout for binding to succeed.
      return new LayoutProgressSpriteBinding((RelativeLayout) rootView, pnlProgress, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
