/*
 * Gives typed access to the activity_login2 layout: a ScrimInsetsFrameLayout root holding one
 * FrameLayout panel. inflate builds the layout and passes its root to bind. bind requires that
 * panel by ID and otherwise throws a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

public final class ActivityLogin2Binding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  private ActivityLogin2Binding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull FrameLayout pnlFragment) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step and runs only when requested, in which case parent must
    // not be null.
    View root = inflater.inflate(R.layout.activity_login2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pnlFragment;
      // Cast to FrameLayout on assignment; a view of another class with this ID throws
      // ClassCastException instead of the missing-view error.
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      // The root is cast only after the panel is found, and fails if the layout root is not a
      // ScrimInsetsFrameLayout.
      return new ActivityLogin2Binding((ScrimInsetsFrameLayout) rootView, pnlFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
