/*
 * Binds activity_profile_moments to typed fields: its RelativeLayout root, which appears both as
 * rootView and as pnlRoot, a pnlContent FrameLayout, and a HudRootView named pnlHudRoot. inflate
 * creates the views and delegates to bind. bind resolves the two children in a fixed order,
 * pnlContent then pnlHudRoot. When one of them is absent, bind throws a NullPointerException with
 * that resource's name, and nothing after it is looked up.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityProfileMomentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlRoot;

  /**
   * Private; only bind constructs instances, and it passes one root object for both rootView and
   * pnlRoot.
   */
  private ActivityProfileMomentsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull HudRootView pnlHudRoot,
      @NonNull RelativeLayout pnlRoot) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself; a non-null parent only shapes the layout parameters,
    // and attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_profile_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileMomentsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // If this lookup returns null, id already equals R.id.pnlHudRoot, so the message names
      // pnlHudRoot rather than pnlContent.
      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // pnlRoot is the root cast to RelativeLayout, not found by id, so it needs no null check; a
      // root of another type fails with ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityProfileMomentsBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
