/*
 * Binds the activity_video_call layout, a FrameLayout root with five FrameLayout children:
 * flContainer, micContainer, playContainer, uiContainer and videoContainer. bind looks them up in
 * that fixed order and hands them, with the root, to the private constructor. inflate only
 * produces the view tree and passes it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivityVideoCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout micContainer;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final FrameLayout uiContainer;

  @NonNull
  public final FrameLayout videoContainer;

  private ActivityVideoCallBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout micContainer,
      @NonNull FrameLayout playContainer, @NonNull FrameLayout uiContainer,
      @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.micContainer = micContainer;
    this.playContainer = playContainer;
    this.uiContainer = uiContainer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. A true attachToParent with a null parent reaches
    // addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If micContainer is absent,
    // flContainer is found, id becomes R.id.micContainer and the break runs, so playContainer,
    // uiContainer and videoContainer are never searched.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.micContainer;
      FrameLayout micContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (micContainer == null) {
        break missingId;
      }

      id = R.id.playContainer;
      FrameLayout playContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.uiContainer;
      FrameLayout uiContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another view type throws
      // ClassCastException.
      return new ActivityVideoCallBinding((FrameLayout) rootView, flContainer, micContainer,
          playContainer, uiContainer, videoContainer);
    }
    // getResourceName turns the failed id into its full resource name (package, type and entry)
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
