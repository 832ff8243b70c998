/*
 * Binds the control_icontext_button layout, a FrameLayout holding a text control used as
 * btnSelect, an image and a value text control. The inflate overloads create the view tree and
 * hand its root to bind. bind resolves the three children in the order btnSelect, imgValue,
 * txtValue. It returns a holder only when all three are present and otherwise throws naming the
 * first one missing.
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

public final class ControlIcontextButtonBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  private final FrameLayout rootView;

  /**
   * Typed as ControlTextView, not as a button class, because that is the type bind casts the found
   * view to.
   */
  public final ControlTextView btnSelect;

  public final ImageView imgValue;

  public final ControlTextView txtValue;

  private ControlIcontextButtonBinding(FrameLayout rootView,
      ControlTextView btnSelect, ImageView imgValue,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlIcontextButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlIcontextButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it build layout params, while bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.control_icontext_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlIcontextButtonBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Example: with btnSelect present and imgValue absent, id is R.id.imgValue when the block
    // breaks, and txtValue is never looked up.
    missingId: {
      id = R.id.btnSelect;
      ControlTextView btnSelect = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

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
      return new ControlIcontextButtonBinding((FrameLayout) rootView, btnSelect, imgValue, txtValue);
    }
    // id holds the id whose lookup returned null; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
