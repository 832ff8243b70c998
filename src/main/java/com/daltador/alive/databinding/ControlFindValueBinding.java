/*
 * Binds the control_find_value layout, a FrameLayout holding an image, a linear panel and two text
 * controls, into one object with a public final field per child. The inflate overloads create the
 * view tree and then delegate to bind. bind resolves the children in a fixed order and fails on
 * the first one it cannot find. Callers read the fields and reach the root through getRoot.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlFindValueBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivVip;

  public final LinearLayout pnlValue;

  public final ControlTextView tvText;

  public final ControlTextView txtValue;

  private ControlFindValueBinding(FrameLayout rootView, ImageView ivVip,
      LinearLayout pnlValue, ControlTextView tvText,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.pnlValue = pnlValue;
    this.tvText = tvText;
    this.txtValue = txtValue;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlFindValueBinding inflate(LayoutInflater inflater) {
    // With no parent there is no container to build layout params from, so the layout_ attributes
    // on the layout's root are not applied by this call.
    return inflate(inflater, null, false);
  }

  public static ControlFindValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done below only when asked, so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.control_find_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlFindValueBinding bind(View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.pnlValue;
      LinearLayout pnlValue = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a FrameLayout, even
      // when every child id was found.
      return new ControlFindValueBinding((FrameLayout) rootView, ivVip, pnlValue, tvText, txtValue);
    }
    // Example: if ivVip, pnlValue and tvText are found but txtValue is not, id holds R.id.txtValue
    // here and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
