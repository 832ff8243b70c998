/*
 * Binds the control_advancedvideoview layout, a LinearLayout root wrapping one
 * AdvancedVideoSurfaceView whose id is pnlHoldVideo_AdvancedVideoView. The field
 * pnlHoldVideoAdvancedVideoView holds that view once bind has found it, and inflation goes through
 * bind too.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.media.AdvancedVideoSurfaceView;

public final class ControlAdvancedvideoviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any constructed instance, because bind builds one only after the lookup succeeds.
   */
  @NonNull
  public final AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView;

  private ControlAdvancedvideoviewBinding(@NonNull LinearLayout rootView,
      @NonNull AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView) {
    this.rootView = rootView;
    this.pnlHoldVideoAdvancedVideoView = pnlHoldVideoAdvancedVideoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlAdvancedvideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlAdvancedvideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off returns the layout root instead of parent, which is what
    // bind casts. Attaching, if asked, happens next.
    View root = inflater.inflate(R.layout.control_advancedvideoview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlAdvancedvideoviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup the break skips the return, and the message names the resource id
    // pnlHoldVideo_AdvancedVideoView, not the field name.
    missingId: {
      id = R.id.pnlHoldVideo_AdvancedVideoView;
      AdvancedVideoSurfaceView pnlHoldVideoAdvancedVideoView =
          (AdvancedVideoSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (pnlHoldVideoAdvancedVideoView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ControlAdvancedvideoviewBinding((LinearLayout) rootView,
          pnlHoldVideoAdvancedVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
