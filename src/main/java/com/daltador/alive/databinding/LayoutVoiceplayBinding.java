/*
 * Wraps the voice-playback layout: a RelativeLayout root with cancel, confirm and play image
 * buttons, a background view and a HUD panel. inflate builds the tree and delegates to bind. bind
 * resolves the five children one after another by ID and stops at the first one missing, throwing
 * with that view's resource name. Callers then use the public fields directly, and getRoot() gives
 * the root for adding to a window or parent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutVoiceplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final View pnlBackPlay;

  @NonNull
  public final LinearLayout pnlHudView;

  private LayoutVoiceplayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnOk, @NonNull ImageView btnPlay, @NonNull View pnlBackPlay,
      @NonNull LinearLayout pnlHudView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnPlay = btnPlay;
    this.pnlBackPlay = pnlBackPlay;
    this.pnlHudView = pnlHudView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoiceplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoiceplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only when attachToParent is set. Passing a null parent
    // with a true flag throws at addView.
    View root = inflater.inflate(R.layout.layout_voiceplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoiceplayBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so its value at the break is the ID of the first child
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in field order. If btnCancel and btnOk exist but btnPlay does not, the method
      // throws naming btnPlay, and later children are never searched.
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      ImageView btnOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.pnlBackPlay;
      // pnlBackPlay is kept as a plain View with no cast, so the layout may use any widget type
      // for it without breaking bind.
      View pnlBackPlay = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackPlay == null) {
        break missingId;
      }

      id = R.id.pnlHudView;
      LinearLayout pnlHudView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHudView == null) {
        break missingId;
      }

      return new LayoutVoiceplayBinding((RelativeLayout) rootView, btnCancel, btnOk, btnPlay,
          pnlBackPlay, pnlHudView);
    }
    // The exception is a NullPointerException carrying the resource name, for example
    // "package:id/btnOk", rather than a null field left for later code to trip over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
