/*
 * Binds layout_videopreview: a RelativeLayout root plus seven required children. These are three
 * ImageViews, a progress LinearLayout, a SeekBar, a duration TextView and a VideoView. The inflate
 * overloads pass the inflated root to bind. bind looks each child up by ID in a fixed order and
 * throws a NullPointerException naming the first missing ID. Afterwards the binding only holds
 * these references.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.daltador.alive.R;

/** View binding for layout layout_videopreview.xml. */
public final class LayoutVideopreviewBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the FrameLayout and LinearLayout roots of the neighbouring bindings;
   * bind's final cast depends on it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFullPlay;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout pnlProgress;

  /**
   * Despite its name, this is a SeekBar, not a ProgressBar, and the cast in bind requires that
   * class.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView txtDuration;

  /**
   * A framework VideoView; bind casts the view found under R.id.viewVideo to this type.
   */
  @NonNull
  public final VideoView viewVideo;

  /**
   * Only bind calls this; the three ImageView parameters come first and share a type, so their
   * order must match the field names.
   */
  private LayoutVideopreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFullPlay, @NonNull ImageView imgPlay, @NonNull ImageView imgPreview,
      @NonNull LinearLayout pnlProgress, @NonNull SeekBar progress, @NonNull TextView txtDuration,
      @NonNull VideoView viewVideo) {
    this.rootView = rootView;
    this.imgFullPlay = imgFullPlay;
    this.imgPlay = imgPlay;
    this.imgPreview = imgPreview;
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
  public static LayoutVideopreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideopreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_videopreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideopreviewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the failure path after the block can report it.
    int id;
    missingId: {
      // Checked first; with several children missing, only the earliest in this order, starting
      // with imgFullPlay, is reported.
      id = R.id.imgFullPlay;
      ImageView imgFullPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFullPlay == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.pnlProgress;
      LinearLayout pnlProgress = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      // The cast relies on the XML declaring a SeekBar; any other class under this ID throws
      // ClassCastException.
      SeekBar progress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      // Last lookup; if only this is missing, id equals R.id.viewVideo and the message ends in
      // id/viewVideo.
      VideoView viewVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; fails with ClassCastException if the root is
      // not a RelativeLayout.
      return new LayoutVideopreviewBinding((RelativeLayout) rootView, imgFullPlay, imgPlay,
          imgPreview, pnlProgress, progress, txtDuration, viewVideo);
    }
    // Resolves the failing ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
