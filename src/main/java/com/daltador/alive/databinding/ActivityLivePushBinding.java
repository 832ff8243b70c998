/*
 * Gives typed access to the views of the activity_live_push layout, whose root is a
 * ScrimInsetsFrameLayout. inflate builds the layout and hands its root to bind. bind casts the
 * root, then requires eight children by ID, and throws a NullPointerException naming the first one
 * it cannot find. The root is stored twice: once behind getRoot and once as the public frameRoot
 * field.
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
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

/**
 * All fields are final and set only through bind, so a binding always holds non-null references to
 * every listed view.
 */
public final class ActivityLivePushBinding implements ViewBinding {
  @NonNull
  private final ScrimInsetsFrameLayout rootView;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final ScrimInsetsFrameLayout frameRoot;

  @NonNull
  public final FrameLayout liveEffectFrame;

  @NonNull
  public final FrameLayout liveEmbellishFrame;

  @NonNull
  public final FrameLayout liveEndFrame;

  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final FrameLayout livePreviewFrame;

  @NonNull
  public final FrameLayout liveUiFrame;

  @NonNull
  public final FrameLayout mikePlayFrame;

  @NonNull
  public final FrameLayout stickersFrame;

  private ActivityLivePushBinding(@NonNull ScrimInsetsFrameLayout rootView,
      @NonNull ScrimInsetsFrameLayout frameRoot, @NonNull FrameLayout liveEffectFrame,
      @NonNull FrameLayout liveEmbellishFrame, @NonNull FrameLayout liveEndFrame,
      @NonNull FrameLayout liveFrame, @NonNull FrameLayout livePreviewFrame,
      @NonNull FrameLayout liveUiFrame, @NonNull FrameLayout mikePlayFrame,
      @NonNull FrameLayout stickersFrame) {
    this.rootView = rootView;
    this.frameRoot = frameRoot;
    this.liveEffectFrame = liveEffectFrame;
    this.liveEmbellishFrame = liveEmbellishFrame;
    this.liveEndFrame = liveEndFrame;
    this.liveFrame = liveFrame;
    this.livePreviewFrame = livePreviewFrame;
    this.liveUiFrame = liveUiFrame;
    this.mikePlayFrame = mikePlayFrame;
    this.stickersFrame = stickersFrame;
  }

  @Override
  @NonNull
  public ScrimInsetsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, and only when requested,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePushBinding bind(@NonNull View rootView) {
    // Each break happens after id has been assigned, so the code after the labeled block always
    // names the lookup that failed.
    int id;
    missingId: {
      // The root itself stands in for frameRoot, with no ID lookup, so it can never be reported
      // missing. A root of any other class throws ClassCastException here, before any child is
      // checked.
      ScrimInsetsFrameLayout frameRoot = (ScrimInsetsFrameLayout) rootView;

      id = R.id.liveEffectFrame;
      // The result is cast to FrameLayout on assignment; a view with this ID but of another class
      // throws ClassCastException rather than the missing-view error.
      FrameLayout liveEffectFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEffectFrame == null) {
        break missingId;
      }

      id = R.id.liveEmbellishFrame;
      FrameLayout liveEmbellishFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEmbellishFrame == null) {
        break missingId;
      }

      id = R.id.liveEndFrame;
      FrameLayout liveEndFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveEndFrame == null) {
        break missingId;
      }

      id = R.id.liveFrame;
      FrameLayout liveFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveFrame == null) {
        break missingId;
      }

      id = R.id.livePreviewFrame;
      FrameLayout livePreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (livePreviewFrame == null) {
        break missingId;
      }

      id = R.id.liveUiFrame;
      FrameLayout liveUiFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveUiFrame == null) {
        break missingId;
      }

      id = R.id.mikePlayFrame;
      FrameLayout mikePlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame == null) {
        break missingId;
      }

      id = R.id.stickersFrame;
      FrameLayout stickersFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickersFrame == null) {
        break missingId;
      }

      // rootView is cast again and passed as the root, so getRoot() and frameRoot return the same
      // view.
      return new ActivityLivePushBinding((ScrimInsetsFrameLayout) rootView, frameRoot,
          liveEffectFrame, liveEmbellishFrame, liveEndFrame, liveFrame, livePreviewFrame,
          liveUiFrame, mikePlayFrame, stickersFrame);
    }
    // For example, if livePreviewFrame is absent, id is R.id.livePreviewFrame and the message
    // carries its resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
