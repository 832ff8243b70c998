/*
 * Gives typed access to the views of the control_moment_video layout: a FrameLayout root with two
 * ImageViews and a TextView. inflate builds the tree and passes its root to bind. bind resolves
 * the three ids in order and calls the private constructor, so each field is non-null. The root
 * must be a FrameLayout, and a missing id makes bind throw with that id's name.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlMomentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView viewUnderReview;

  private ControlMomentVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPlay, @NonNull TextView viewUnderReview) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.viewUnderReview = viewUnderReview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMomentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMomentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment always goes through addView below rather than the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.control_moment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMomentVideoBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.viewUnderReview;
      TextView viewUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderReview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound tree's root isn't a FrameLayout.
      return new ControlMomentVideoBinding((FrameLayout) rootView, ivCover, ivPlay,
          viewUnderReview);
    }
    // Lookups run in field order, so with ivPlay and viewUnderReview both absent the message names
    // ivPlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
