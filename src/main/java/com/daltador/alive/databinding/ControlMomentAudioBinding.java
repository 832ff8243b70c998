/*
 * Gives typed access to the views of the control_moment_audio layout. Unlike the message layouts,
 * its root is a LinearLayout, which holds a FrameLayout, an ImageView and two TextViews, one of
 * them a custom ControlTextView. inflate builds the tree and passes its root to bind. bind
 * resolves the four ids in order and calls the private constructor, so each field is non-null. The
 * first missing id makes bind throw an exception naming it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlMomentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final ImageView ivAnimator;

  /**
   * Must be a ControlTextView in the layout, because the lookup below assigns it to that type.
   */
  @NonNull
  public final ControlTextView tvDuring;

  @NonNull
  public final TextView viewUnderReview;

  private ControlMomentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout audioContainer, @NonNull ImageView ivAnimator,
      @NonNull ControlTextView tvDuring, @NonNull TextView viewUnderReview) {
    this.rootView = rootView;
    this.audioContainer = audioContainer;
    this.ivAnimator = ivAnimator;
    this.tvDuring = tvDuring;
    this.viewUnderReview = viewUnderReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMomentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMomentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call; when it is true the addView below attaches
    // the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.control_moment_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMomentAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.audioContainer;
      FrameLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.ivAnimator;
      ImageView ivAnimator = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimator == null) {
        break missingId;
      }

      id = R.id.tvDuring;
      ControlTextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.viewUnderReview;
      TextView viewUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (viewUnderReview == null) {
        break missingId;
      }

      // The root cast is to LinearLayout, so binding a tree with a different root type throws
      // ClassCastException here.
      return new ControlMomentAudioBinding((LinearLayout) rootView, audioContainer, ivAnimator,
          tvDuring, viewUnderReview);
    }
    // id holds the first failed lookup, for example R.id.tvDuring if audioContainer and ivAnimator
    // were found but the duration view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
