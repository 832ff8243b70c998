/*
 * Binds the activity_main layout's views to typed final fields so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID and wraps the included navigation panel in its own binding. A
 * missing required child stops binding with a NullPointerException that names that ID. bind also
 * works on a tree inflated elsewhere.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view bind received. getRoot returns this object, and pnlRoot holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flLog;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  /**
   * Holds a nested binding rather than a bare view, so the panel's own children are reachable
   * through this field.
   */
  @NonNull
  public final ControlNavigationpanelBinding pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final TextView tvLog;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flLog,
      @NonNull LinearLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull ControlNavigationpanelBinding pnlInputNavigation, @NonNull RelativeLayout pnlRoot,
      @NonNull TextView tvLog) {
    this.rootView = rootView;
    this.flLog = flLog;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlRoot = pnlRoot;
    this.tvLog = tvLog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets a non-null parent supply layout params
    // for the root. Attaching is then done by hand, so parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flLog;
      FrameLayout flLog = ViewBindings.findChildViewById(rootView, id);
      if (flLog == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      View pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }
      // The included panel's view is wrapped in its own binding here, before tvLog has been
      // checked.
      ControlNavigationpanelBinding binding_pnlInputNavigation = ControlNavigationpanelBinding.bind(pnlInputNavigation);

      // No lookup is needed because pnlRoot is the root view itself. A root of another type throws
      // ClassCastException at this cast.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.tvLog;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, flLog, pnlContent, pnlHudRoot,
          binding_pnlInputNavigation, pnlRoot, tvLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
