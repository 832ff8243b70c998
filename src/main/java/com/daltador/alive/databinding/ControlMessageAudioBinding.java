/*
 * Gives typed access to the views of the control_message_audio layout: a RelativeLayout root
 * holding an ImageView, a ProgressBar and a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind finds the three views by id and builds the binding through the private
 * constructor, so each field is non-null. A missing id makes bind throw a NullPointerException
 * that names that id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class ControlMessageAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LinearLayout pnlMessage;

  private ControlMessageAudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPlay,
      @NonNull ProgressBar loadProgress, @NonNull LinearLayout pnlMessage) {
    this.rootView = rootView;
    this.imgPlay = imgPlay;
    this.loadProgress = loadProgress;
    this.pnlMessage = pnlMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMessageAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMessageAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView below, so
    // attachToParent set to true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.control_message_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMessageAudioBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.pnlMessage;
      LinearLayout pnlMessage = ViewBindings.findChildViewById(rootView, id);
      if (pnlMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other type throws
      // ClassCastException instead of producing a binding.
      return new ControlMessageAudioBinding((RelativeLayout) rootView, imgPlay, loadProgress,
          pnlMessage);
    }
    // id still holds the value that failed, for example R.id.loadProgress if only the progress bar
    // is missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
