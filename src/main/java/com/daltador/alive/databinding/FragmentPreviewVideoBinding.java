/*
 * Binds the fragment_preview_video layout: a RelativeLayout root with three ImageViews, a
 * LinearLayout, a SeekBar, a TextView and a platform VideoView. inflate creates the view tree, and
 * bind fetches all seven children by id in a fixed order. It hands them to the private constructor
 * only when every one exists, so no field of a built instance is null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentPreviewVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imgFullPlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final LinearLayout pnlProgress;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final VideoView viewVideo;

  /**
   * Called only from bind. The parameter order must match the argument order in bind's return
   * statement, because three parameters share the ImageView type and swapping them would still
   * compile.
   */
  private FragmentPreviewVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imgFullPlay, @NonNull ImageView imgPlay, @NonNull LinearLayout pnlProgress,
      @NonNull SeekBar progress, @NonNull TextView txtDuration, @NonNull VideoView viewVideo) {
    this.rootView = rootView;
    this.image = image;
    this.imgFullPlay = imgFullPlay;
    this.imgPlay = imgPlay;
    this.pnlProgress = pnlProgress;
    this.progress = progress;
    this.txtDuration = txtDuration;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned object is the layout root; attaching, if asked, happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups go image, imgFullPlay, imgPlay, pnlProgress, progress, txtDuration, viewVideo; if
      // several are missing, only the first in this order is reported.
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

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      LinearLayout pnlProgress = ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      VideoView viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new FragmentPreviewVideoBinding((RelativeLayout) rootView, image, imgFullPlay, imgPlay,
          pnlProgress, progress, txtDuration, viewVideo);
    }
    // For instance, a layout lacking only txtDuration breaks out after five successful lookups
    // with id equal to R.id.txtDuration, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
