/*
 * Binds the fragment_photovideocapture layout, rooted at a RelativeLayout, to eight typed view
 * references. inflate produces the root and delegates to bind. bind finds each required descendant
 * by id in a fixed order, casts it and passes everything to the private constructor. The first
 * view it cannot find aborts the bind with a NullPointerException naming that id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.camera.v2.chat_camera.ButtonCamera;
import com.daltador.alive.ui.custom.ButtonImage;

public final class FragmentPhotovideocaptureBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind's cast requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCamera btnCamera;

  @NonNull
  public final ButtonImage btnCancel;

  @NonNull
  public final ButtonImage btnFlash;

  @NonNull
  public final ButtonImage btnSwitchCamera;

  @NonNull
  public final FrameLayout pnlVideo;

  @NonNull
  public final SeekBar progressVideo;

  /**
   * Kept as plain View, so no cast is applied and any view type with this id is accepted.
   */
  @NonNull
  public final View progressVideo2;

  @NonNull
  public final TextView txtTutorial;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentPhotovideocaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ButtonCamera btnCamera, @NonNull ButtonImage btnCancel,
      @NonNull ButtonImage btnFlash, @NonNull ButtonImage btnSwitchCamera,
      @NonNull FrameLayout pnlVideo, @NonNull SeekBar progressVideo, @NonNull View progressVideo2,
      @NonNull TextView txtTutorial) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCancel = btnCancel;
    this.btnFlash = btnFlash;
    this.btnSwitchCamera = btnSwitchCamera;
    this.pnlVideo = pnlVideo;
    this.progressVideo = progressVideo;
    this.progressVideo2 = progressVideo2;
    this.txtTutorial = txtTutorial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root itself, so it returns the layout root and not parent.
    // parent, if given, only supplies LayoutParams unless attachToParent is true, and in that case
    // it must not be null.
    View root = inflater.inflate(R.layout.fragment_photovideocapture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotovideocaptureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so the code after this block always reports the view
    // whose lookup just failed. Example: if btnFlash is missing, btnCamera and btnCancel were
    // found and id equals R.id.btnFlash.
    missingId: {
      id = R.id.btnCamera;
      // The lookup covers rootView's descendants. A wrong view class under this id throws
      // ClassCastException here rather than being treated as missing.
      ButtonCamera btnCamera = (ButtonCamera) ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ButtonImage btnCancel = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      ButtonImage btnFlash = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ButtonImage btnSwitchCamera = (ButtonImage) ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.pnlVideo;
      FrameLayout pnlVideo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlVideo == null) {
        break missingId;
      }

      id = R.id.progressVideo;
      SeekBar progressVideo = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (progressVideo == null) {
        break missingId;
      }

      id = R.id.progressVideo2;
      View progressVideo2 = ViewBindings.findChildViewById(rootView, id);
      if (progressVideo2 == null) {
        break missingId;
      }

      id = R.id.txtTutorial;
      TextView txtTutorial = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTutorial == null) {
        break missingId;
      }

      // Only reached after all eight lookups succeed.
      return new FragmentPhotovideocaptureBinding((RelativeLayout) rootView, btnCamera, btnCancel,
          btnFlash, btnSwitchCamera, pnlVideo, progressVideo, progressVideo2, txtTutorial);
    }
    // Turns the failed id into its full resource name for the message; this runs only on the break
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
