/*
 * Binds the control_inputaudio layout to a back image, a record ControlTextView and a plain View,
 * all under a RelativeLayout root. inflate builds the views and passes the root to bind. bind
 * looks up the three children in order and throws on the first one it cannot find.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlInputaudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ControlTextView btnRecordAudio;

  /**
   * Typed as plain View, so bind accepts any view type carrying this id.
   */
  @NonNull
  public final View topLine;

  private ControlInputaudioBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlTextView btnRecordAudio, @NonNull View topLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRecordAudio = btnRecordAudio;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInputaudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInputaudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false; addView then attaches it
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.control_inputaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInputaudioBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path can report exactly which view was missing.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      ControlTextView btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ControlInputaudioBinding((RelativeLayout) rootView, btnBack, btnRecordAudio,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
