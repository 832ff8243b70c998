/*
 * Binds the activity_empty layout, which exposes a LinearLayout root and a single required
 * FrameLayout, flContainer. inflate builds the tree and passes it to bind. bind checks for that
 * one child and either returns the binding or throws NullPointerException with flContainer's
 * resource name.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class ActivityEmptyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  private ActivityEmptyBinding(LinearLayout rootView, FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEmptyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmptyBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // With one lookup there is only one way out of this block to the throw: flContainer missing
    // from the tree under rootView.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even when flContainer
      // was found.
      return new ActivityEmptyBinding((LinearLayout) rootView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
