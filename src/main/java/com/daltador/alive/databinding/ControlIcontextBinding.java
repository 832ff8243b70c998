/*
 * Binds the control_icontext layout, a FrameLayout holding one image and one text control,
 * exposing each as a final field. Both inflate overloads inflate the tree and then call bind. bind
 * looks up the image first and the text second, building the holder only if both exist. Otherwise
 * it throws with the name of the first absent view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlIcontextBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, matching the cast performed in bind.
   */
  private final FrameLayout rootView;

  public final ImageView imgValue;

  public final ControlTextView txtValue;

  private ControlIcontextBinding(FrameLayout rootView, ImageView imgValue,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlIcontextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlIcontextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated FrameLayout itself; if attachToParent is
    // true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.control_icontext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlIcontextBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Example: if imgValue is missing, the block breaks before txtValue is checked, so the message
    // names imgValue even when txtValue is also absent.
    missingId: {
      id = R.id.imgValue;
      ImageView imgValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a FrameLayout.
      return new ControlIcontextBinding((FrameLayout) rootView, imgValue, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
