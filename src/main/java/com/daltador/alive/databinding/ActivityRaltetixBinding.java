/*
 * Inflates or binds activity_raltetix and exposes its single required child through a final field,
 * while getRoot returns the bound root.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltador.alive.R;

/**
 * Wraps R.layout.activity_raltetix. Its root must be a CoordinatorLayout with one required
 * FrameLayout child, pnlFragment.
 */
public final class ActivityRaltetixBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout pnlFragment;

  /**
   * Private; bind is the only caller, and both inflate overloads end there.
   */
  private ActivityRaltetixBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout pnlFragment) {
    this.rootView = rootView;
    this.pnlFragment = pnlFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaltetixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaltetixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; parent, if given, only
    // shapes its layout params, and addView below needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_raltetix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaltetixBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.pnlFragment;
      // Returns null if no child of the root has this id, which sends control to the throw after
      // the block.
      FrameLayout pnlFragment = ViewBindings.findChildViewById(rootView, id);
      if (pnlFragment == null) {
        break missingId;
      }

      // Cast only after the lookup succeeds, so a root that is not a CoordinatorLayout fails with
      // a ClassCastException only when pnlFragment exists.
      return new ActivityRaltetixBinding((CoordinatorLayout) rootView, pnlFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
