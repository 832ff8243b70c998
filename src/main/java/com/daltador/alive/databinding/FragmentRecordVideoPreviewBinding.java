/*
 * Provides typed access to the views of the record-video preview layout. It covers five image
 * views, a FrameLayout container, a PlayerView from the ExoPlayer UI library, a ConstraintLayout
 * and a plain View. inflate builds the layout and delegates to bind, which looks up the nine
 * children in declaration order and gives them, with the root, to the private constructor. A
 * layout that lacks any required id fails in bind with a NullPointerException naming that id,
 * rather than producing a partly filled binding. The fields are final, so callers share one fixed
 * set of view references for the binding's lifetime.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentRecordVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final FrameLayout playContainer;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ConstraintLayout viewAction;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast.
   */
  @NonNull
  public final View viewControl;

  private FragmentRecordVideoPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivClose, @NonNull ImageView ivSure, @NonNull ImageView ivVideoCover,
      @NonNull ImageView ivVideoPlay, @NonNull FrameLayout playContainer,
      @NonNull PlayerView videoView, @NonNull ConstraintLayout viewAction,
      @NonNull View viewControl) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.ivVideoCover = ivVideoCover;
    this.ivVideoPlay = ivVideoPlay;
    this.playContainer = playContainer;
    this.videoView = videoView;
    this.viewAction = viewAction;
    this.viewControl = viewControl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root with the parent's layout params while
    // still leaving it detached; the addView below attaches it only on request and needs a
    // non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_record_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below first stores its id, so the code after the block can report exactly which
    // view was missing.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSure;
      ImageView ivSure = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      ImageView ivVideoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.ivVideoPlay;
      ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.playContainer;
      FrameLayout playContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      // The view with this id must be a PlayerView or a subclass; any other type throws
      // ClassCastException instead of the missing-view error.
      PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ConstraintLayout viewAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewControl;
      // No cast follows this lookup, so any view type with this id is accepted.
      View viewControl = ViewBindings.findChildViewById(rootView, id);
      if (viewControl == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all nine
      // lookups have succeeded.
      return new FragmentRecordVideoPreviewBinding((FrameLayout) rootView, ivBack, ivClose, ivSure,
          ivVideoCover, ivVideoPlay, playContainer, videoView, viewAction, viewControl);
    }
    // If, say, everything up to playContainer is found but videoView is absent, id is
    // R.id.videoView, and the exception reads "Missing required view with ID: " followed by its
    // name ending in id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
