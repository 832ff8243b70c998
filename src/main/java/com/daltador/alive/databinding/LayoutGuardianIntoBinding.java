/*
 * Binds layout_guardian_into, a ConstraintLayout holding an AnimView field named playe, an
 * SVGAImageView svgaFrame and a ControlTextView tvText. inflate builds the tree and bind resolves
 * the three ids in that order, throwing on the first that is absent so the returned binding has no
 * null fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutGuardianIntoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView playe;

  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final ControlTextView tvText;

  private LayoutGuardianIntoBinding(@NonNull ConstraintLayout rootView, @NonNull AnimView playe,
      @NonNull SVGAImageView svgaFrame, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.playe = playe;
    this.svgaFrame = svgaFrame;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianIntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; addView is used
    // instead when attachToParent is true, and throws if parent is null.
    View root = inflater.inflate(R.layout.layout_guardian_into, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianIntoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Lookups run playe, svgaFrame, tvText; if svgaFrame is missing the error names it and tvText
    // is not searched.
    missingId: {
      id = R.id.playe;
      // The casts here and below assume each id sits on the library view type declared by its
      // field; a mismatch throws ClassCastException.
      AnimView playe = (AnimView) ViewBindings.findChildViewById(rootView, id);
      if (playe == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout at the top of the layout.
      return new LayoutGuardianIntoBinding((ConstraintLayout) rootView, playe, svgaFrame, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
