/*
 * Binds activity_post_item_details, whose RelativeLayout root is held twice, as the private
 * rootView and as the public pnlRoot, together with a pnlContent FrameLayout and a HudRootView
 * named pnlHudRoot. Either inflate overload creates the tree and hands it to bind. bind looks up
 * pnlContent first and then pnlHudRoot, and stops at the first one that is missing, so a single
 * failed call reports exactly one id.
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

public final class ActivityPostItemDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final HudRootView pnlHudRoot;

  @NonNull
  public final RelativeLayout pnlRoot;

  /**
   * Private; bind is the only caller, and it passes the same root object for both rootView and
   * pnlRoot.
   */
  private ActivityPostItemDetailsBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityPostItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; attaching happens
    // below only on request, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_post_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostItemDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // Worked case: if pnlContent is found but pnlHudRoot is not, id is left at R.id.pnlHudRoot,
      // and the thrown message carries that resource's name.
      id = R.id.pnlHudRoot;
      HudRootView pnlHudRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlHudRoot == null) {
        break missingId;
      }

      // pnlRoot is the root itself rather than the result of a search, so it cannot be missing; a
      // root of another type throws ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityPostItemDetailsBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
