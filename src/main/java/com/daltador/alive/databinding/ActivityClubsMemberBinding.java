/*
 * Binds the activity_clubs_member layout: a LinearLayout root holding a FrameLayout flContainer,
 * ImageViews viewAction and viewBack, and a LinearLayout viewTop. Callers either inflate it or
 * bind an already inflated tree, then read the public fields. bind verifies all four children
 * exist before the private constructor stores them, so a returned binding never holds a null
 * child.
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

import com.daltador.alive.R;

public final class ActivityClubsMemberBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final ImageView viewAction;

  public final ImageView viewBack;

  public final LinearLayout viewTop;

  private ActivityClubsMemberBinding(LinearLayout rootView, FrameLayout flContainer,
      ImageView viewAction, ImageView viewBack, LinearLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.viewAction = viewAction;
    this.viewBack = viewBack;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityClubsMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClubsMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is not forwarded to inflate, so the returned view is the layout root that
    // bind expects; parent only lends its layout params here.
    View root = inflater.inflate(R.layout.activity_clubs_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClubsMemberBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flContainer;
      // findChildViewById searches below rootView and returns null when no view carries the id,
      // and that null is what routes control to the throw below.
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityClubsMemberBinding((LinearLayout) rootView, flContainer, viewAction,
          viewBack, viewTop);
    }
    // Reaching here means a lookup failed; getResourceName turns the saved int id back into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
