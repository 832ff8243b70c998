/*
 * Gives typed access to the activity_location layout: a RelativeLayout root and one FrameLayout
 * content panel. bind requires only that panel and reuses the root as pnlRoot, so getRoot() and
 * pnlRoot are the same view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  private ActivityLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout pnlContent, @NonNull RelativeLayout pnlRoot) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, and only when asked, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only child lookup here; if it is missing, the block is left with id still set to this
      // ID.
      id = R.id.pnlContent;
      FrameLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // Not looked up by ID: the root is cast directly, so it cannot be missing, but a
      // non-RelativeLayout root throws ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      return new ActivityLocationBinding((RelativeLayout) rootView, pnlContent, pnlRoot);
    }
    // Reached only when pnlContent was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
