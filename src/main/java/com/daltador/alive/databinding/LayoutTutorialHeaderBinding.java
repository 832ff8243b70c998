/*
 * Binds layout_tutorial_header, whose LinearLayout root doubles as the pnlTop field, along with
 * two required children, imgExpandCollapse and txtName, that are found by id. The inflate
 * overloads inflate the layout detached, attach it themselves when asked, and pass the root to
 * bind. bind throws a NullPointerException naming the first child it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTutorialHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgExpandCollapse;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  public final LinearLayout pnlTop;

  public final ControlTextView txtName;

  private LayoutTutorialHeaderBinding(LinearLayout rootView,
      ImageView imgExpandCollapse, LinearLayout pnlTop,
      ControlTextView txtName) {
    this.rootView = rootView;
    this.imgExpandCollapse = imgExpandCollapse;
    this.pnlTop = pnlTop;
    this.txtName = txtName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTutorialHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTutorialHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tutorial_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTutorialHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgExpandCollapse;
      ImageView imgExpandCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by id lookup, with no null check. A root that is
      // not a LinearLayout throws ClassCastException here, but only after imgExpandCollapse was
      // found.
      LinearLayout pnlTop = (LinearLayout) rootView;

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as pnlTop, so both fields refer to one
      // view.
      return new LayoutTutorialHeaderBinding((LinearLayout) rootView, imgExpandCollapse, pnlTop,
          txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
