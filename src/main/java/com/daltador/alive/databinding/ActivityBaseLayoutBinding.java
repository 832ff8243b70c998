/*
 * Binds the activity_base_layout views to typed fields: a RelativeLayout root holding a content
 * panel, a HudRootView and a loading ProgressBar. inflate produces the root, and bind resolves the
 * three children by id in the order the fields are declared before the private constructor stores
 * them. The first child not found raises an exception that names its id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;

public final class ActivityBaseLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout pnlContent;

  public final HudRootView pnlHudRoot;

  public final ProgressBar pnlLoadingProfile;

  private ActivityBaseLayoutBinding(RelativeLayout rootView,
      LinearLayout pnlContent, HudRootView pnlHudRoot,
      ProgressBar pnlLoadingProfile) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHudRoot = pnlHudRoot;
    this.pnlLoadingProfile = pnlLoadingProfile;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBaseLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching happens next, by hand, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBaseLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.pnlLoadingProfile;
      ProgressBar pnlLoadingProfile = ViewBindings.findChildViewById(rootView, id);
      if (pnlLoadingProfile == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException, even after all three lookups succeeded.
      return new ActivityBaseLayoutBinding((RelativeLayout) rootView, pnlContent, pnlHudRoot,
          pnlLoadingProfile);
    }
    // Reached only through a break, so id is the first of pnlContent, pnlHudRoot and
    // pnlLoadingProfile that was not found; for example, with pnlContent missing, pnlHudRoot is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
