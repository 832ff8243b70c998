/*
 * Binds the control_icontext_check layout, a LinearLayout holding a check box, an image and a text
 * control, with one public final field for each. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere. bind resolves chkValue, then imgValue, then
 * txtValue, and builds the holder only once all three are found. If any is absent, it throws with
 * that view's resource name and no holder is created.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlIcontextCheckBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as LinearLayout, which matches the cast in bind.
   */
  private final LinearLayout rootView;

  public final CheckBox chkValue;

  public final ImageView imgValue;

  public final ControlTextView txtValue;

  private ControlIcontextCheckBinding(LinearLayout rootView, CheckBox chkValue,
      ImageView imgValue, ControlTextView txtValue) {
    this.rootView = rootView;
    this.chkValue = chkValue;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlIcontextCheckBinding inflate(LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied by this call; the
    // single-argument form suits a view that is placed later.
    return inflate(inflater, null, false);
  }

  public static ControlIcontextCheckBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is passed to bind.
    View root = inflater.inflate(R.layout.control_icontext_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlIcontextCheckBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // The order of lookups decides the report. Example: if chkValue is found and both imgValue and
    // txtValue are absent, the break happens at imgValue and the message names imgValue.
    missingId: {
      id = R.id.chkValue;
      CheckBox chkValue = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (chkValue == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all three
      // children were found.
      return new ControlIcontextCheckBinding((LinearLayout) rootView, chkValue, imgValue, txtValue);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
