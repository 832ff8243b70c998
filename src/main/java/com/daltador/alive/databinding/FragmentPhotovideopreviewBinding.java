/*
 * Binds the fragment_photovideopreview layout to seven typed view references under a
 * RelativeLayout root. inflate creates the view tree and passes its root to bind. bind checks each
 * required child by id in turn, casts it and builds the instance through the private constructor.
 * A missing id ends the bind with a NullPointerException naming that resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ButtonImage;

public final class FragmentPhotovideopreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonImage btnCancel;

  @NonNull
  public final ButtonImage btnComplete;

  @NonNull
  public final ButtonImage btnRepeat;

  @NonNull
  public final ImageView btnVideoPlay;

  /**
   * Stored as a plain View with no cast, so the layout may put any view type under this id.
   */
  @NonNull
  public final View fakeBtnCamera;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VideoView videoView;

  private FragmentPhotovideopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonImage btnCancel, @NonNull ButtonImage btnComplete,
      @NonNull ButtonImage btnRepeat, @NonNull ImageView btnVideoPlay,
      @NonNull View fakeBtnCamera, @NonNull ImageView imageView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnComplete = btnComplete;
    this.btnRepeat = btnRepeat;
    this.btnVideoPlay = btnVideoPlay;
    this.fakeBtnCamera = fakeBtnCamera;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photovideopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotovideopreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id keeps that failed id for the code
    // after the block, for example R.id.btnRepeat when only btnCancel and btnComplete were found.
    missingId: {
      id = R.id.btnCancel;
      ButtonImage btnCancel = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      ButtonImage btnComplete = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ButtonImage btnRepeat = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btnVideoPlay;
      ImageView btnVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnVideoPlay == null) {
        break missingId;
      }

      id = R.id.fakeBtnCamera;
      View fakeBtnCamera = ViewBindings.findChildViewById(rootView, id);
      if (fakeBtnCamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.videoView;
      // A view under this id that is not a VideoView causes ClassCastException here, not the
      // missing-view error.
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout; all seven children are
      // known to be non-null at this point.
      return new FragmentPhotovideopreviewBinding((RelativeLayout) rootView, btnCancel, btnComplete,
          btnRepeat, btnVideoPlay, fakeBtnCamera, imageView, videoView);
    }
    // Runs only after a break and converts id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
