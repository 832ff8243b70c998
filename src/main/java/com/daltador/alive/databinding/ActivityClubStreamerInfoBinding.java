/*
 * Wraps the activity_club_streamer_info layout so callers get typed references to its root
 * FrameLayout and three required child views. Either inflate overload builds the tree and passes
 * its root to bind. bind looks children up by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class ActivityClubStreamerInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout flContainer;

  public final FrameLayout pnlHeader;

  public final ImageView viewBack;

  private ActivityClubStreamerInfoBinding(FrameLayout rootView, FrameLayout flContainer,
      FrameLayout pnlHeader, ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityClubStreamerInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityClubStreamerInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, not parent,
    // while parent still supplies layout params; attaching happens by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_club_streamer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityClubStreamerInfoBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout, even when all
      // three children were found.
      return new ActivityClubStreamerInfoBinding((FrameLayout) rootView, flContainer, pnlHeader,
          viewBack);
    }
    // id still holds the last id tried, so a tree lacking only pnlHeader reports a name of the
    // form package:id/pnlHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
