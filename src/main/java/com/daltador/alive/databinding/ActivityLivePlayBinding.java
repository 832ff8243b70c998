/*
 * Gives typed access to the views of the activity_live_play layout, so callers need not look them
 * up one by one. Either inflate overload builds the view tree from that layout and passes its root
 * to bind. bind looks up each required child by ID and builds the binding only when every one is
 * found. bind can also be called on a root that was inflated elsewhere. If a child is missing, it
 * throws a NullPointerException naming that resource, and a root that is not a ConstraintLayout
 * fails the final cast.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.ScrimInsetsFrameLayout;

/**
 * Immutable holder: every field is final and set once in the private constructor, so instances
 * come only from bind (directly or through inflate).
 */
public final class ActivityLivePlayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the ConstraintLayout type rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrimInsetsFrameLayout flContainer;

  @NonNull
  public final FrameLayout flHand;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout liveEffectFrame;

  @NonNull
  public final FrameLayout liveEmbellishFrame;

  @NonNull
  public final FrameLayout liveEndFrame;

  @NonNull
  public final FrameLayout liveFrame;

  @NonNull
  public final FrameLayout liveGuide;

  @NonNull
  public final FrameLayout liveStartFrame;

  @NonNull
  public final FrameLayout liveSwipeFrame;

  @NonNull
  public final FrameLayout liveUiFrame;

  /**
   * The container and the five dot images below are each found by their own ID lookup; bind does
   * not check that the dots sit inside this container.
   */
  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final ImageView loadingDot1;

  @NonNull
  public final ImageView loadingDot2;

  @NonNull
  public final ImageView loadingDot3;

  @NonNull
  public final ImageView loadingDot4;

  @NonNull
  public final ImageView loadingDot5;

  @NonNull
  public final FrameLayout mikePlayFrame1;

  @NonNull
  public final FrameLayout mikePlayFrame2;

  @NonNull
  public final FrameLayout pushPreviewContainer;

  @NonNull
  public final FrameLayout stickersFrame;

  @NonNull
  public final FrameLayout viewNoStartTip;

  /**
   * Private, so only bind can call it, and only after checking every argument for null; the
   * constructor stores the references without further checks.
   */
  private ActivityLivePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrimInsetsFrameLayout flContainer, @NonNull FrameLayout flHand,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout liveEffectFrame,
      @NonNull FrameLayout liveEmbellishFrame, @NonNull FrameLayout liveEndFrame,
      @NonNull FrameLayout liveFrame, @NonNull FrameLayout liveGuide,
      @NonNull FrameLayout liveStartFrame, @NonNull FrameLayout liveSwipeFrame,
      @NonNull FrameLayout liveUiFrame, @NonNull LinearLayout loadingContainer,
      @NonNull ImageView loadingDot1, @NonNull ImageView loadingDot2, @NonNull ImageView loadingDot3,
      @NonNull ImageView loadingDot4, @NonNull ImageView loadingDot5,
      @NonNull FrameLayout mikePlayFrame1, @NonNull FrameLayout mikePlayFrame2,
      @NonNull FrameLayout pushPreviewContainer, @NonNull FrameLayout stickersFrame,
      @NonNull FrameLayout viewNoStartTip) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flHand = flHand;
    this.flLoading = flLoading;
    this.liveEffectFrame = liveEffectFrame;
    this.liveEmbellishFrame = liveEmbellishFrame;
    this.liveEndFrame = liveEndFrame;
    this.liveFrame = liveFrame;
    this.liveGuide = liveGuide;
    this.liveStartFrame = liveStartFrame;
    this.liveSwipeFrame = liveSwipeFrame;
    this.liveUiFrame = liveUiFrame;
    this.loadingContainer = loadingContainer;
    this.loadingDot1 = loadingDot1;
    this.loadingDot2 = loadingDot2;
    this.loadingDot3 = loadingDot3;
    this.loadingDot4 = loadingDot4;
    this.loadingDot5 = loadingDot5;
    this.mikePlayFrame1 = mikePlayFrame1;
    this.mikePlayFrame2 = mikePlayFrame2;
    this.pushPreviewContainer = pushPreviewContainer;
    this.stickersFrame = stickersFrame;
    this.viewNoStartTip = viewNoStartTip;
  }

  /**
   * Returns the same root view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * hierarchy, for example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and done by hand below. If attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_live_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so they share the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the code below the block can
    // still name the view that was missing.
    int id;
    // Any break leaves this labeled block, skips the return and reaches the throw. Lookups run in
    // the order written, so only the first missing ID is ever reported.
    missingId: {
      id = R.id.flContainer;
      // Searches the root's descendants for the ID, and the result is cast to the declared type on
      // assignment. A view found with the right ID but the wrong class causes a
      // ClassCastException, not the missing-view error.
      ScrimInsetsFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.flHand;
      FrameLayout flHand = ViewBindings.findChildViewById(rootView, id);
      if (flHand == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.liveEffectFrame;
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

      id = R.id.liveGuide;
      FrameLayout liveGuide = ViewBindings.findChildViewById(rootView, id);
      if (liveGuide == null) {
        break missingId;
      }

      id = R.id.liveStartFrame;
      FrameLayout liveStartFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveStartFrame == null) {
        break missingId;
      }

      id = R.id.liveSwipeFrame;
      FrameLayout liveSwipeFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveSwipeFrame == null) {
        break missingId;
      }

      id = R.id.liveUiFrame;
      FrameLayout liveUiFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveUiFrame == null) {
        break missingId;
      }

      id = R.id.loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The five dot images are required one by one; the loop-free sequence means dot 3 being
      // absent is reported even if dots 4 and 5 are absent too.
      id = R.id.loading_dot_1;
      ImageView loadingDot1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot1 == null) {
        break missingId;
      }

      id = R.id.loading_dot_2;
      ImageView loadingDot2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot2 == null) {
        break missingId;
      }

      id = R.id.loading_dot_3;
      ImageView loadingDot3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot3 == null) {
        break missingId;
      }

      id = R.id.loading_dot_4;
      ImageView loadingDot4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot4 == null) {
        break missingId;
      }

      id = R.id.loading_dot_5;
      ImageView loadingDot5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingDot5 == null) {
        break missingId;
      }

      id = R.id.mikePlayFrame1;
      FrameLayout mikePlayFrame1 = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame1 == null) {
        break missingId;
      }

      id = R.id.mikePlayFrame2;
      FrameLayout mikePlayFrame2 = ViewBindings.findChildViewById(rootView, id);
      if (mikePlayFrame2 == null) {
        break missingId;
      }

      id = R.id.pushPreviewContainer;
      FrameLayout pushPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushPreviewContainer == null) {
        break missingId;
      }

      id = R.id.stickersFrame;
      FrameLayout stickersFrame = ViewBindings.findChildViewById(rootView, id);
      if (stickersFrame == null) {
        break missingId;
      }

      id = R.id.viewNoStartTip;
      FrameLayout viewNoStartTip = ViewBindings.findChildViewById(rootView, id);
      if (viewNoStartTip == null) {
        break missingId;
      }

      // The root is cast only after all 22 children are found, so a root of the wrong type causes
      // a ClassCastException here rather than a missing-ID message.
      return new ActivityLivePlayBinding((ConstraintLayout) rootView, flContainer, flHand,
          flLoading, liveEffectFrame, liveEmbellishFrame, liveEndFrame, liveFrame, liveGuide,
          liveStartFrame, liveSwipeFrame, liveUiFrame, loadingContainer, loadingDot1, loadingDot2,
          loadingDot3, loadingDot4, loadingDot5, mikePlayFrame1, mikePlayFrame2, pushPreviewContainer,
          stickersFrame, viewNoStartTip);
    }
    // Reached only through a break, with id still holding the failed lookup. For example, if
    // liveGuide was not found, id is R.id.liveGuide and getResourceName yields its full
    // "package:id/liveGuide" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
