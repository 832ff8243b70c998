/*
 * Binds the fragment_preview_video_v2 layout, which holds an ExoPlayer PlayerView and two
 * ImageViews under a RelativeLayout root. inflate creates the tree, and bind resolves the three
 * children by id, failing on the first missing one.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class FragmentPreviewVideoV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgFullPlay;

  /**
   * This class only locates the view; it creates no player.
   */
  @NonNull
  public final PlayerView viewVideo;

  private FragmentPreviewVideoV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgFullPlay, @NonNull PlayerView viewVideo) {
    this.rootView = rootView;
    this.image = image;
    this.imgFullPlay = imgFullPlay;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; a true attachToParent then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_video_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgFullPlay;
      ImageView imgFullPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgFullPlay == null) {
        break missingId;
      }

      // Checked last, so a missing viewVideo is reported only when both image views are present.
      id = R.id.viewVideo;
      PlayerView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast.
      return new FragmentPreviewVideoV2Binding((RelativeLayout) rootView, image, imgFullPlay,
          viewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
