/*
 * Binds the role choice layout, whose root is a LinearLayout rather than the RelativeLayout roots
 * of the chat input bindings in this package. Six children are required: two ControlTextView views
 * with btn-prefixed ids, an ImageView, and three panels. inflate creates the tree, and bind checks
 * the children in order, then either constructs the object or throws naming the first missing id.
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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChooseroleBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns a LinearLayout and bind's cast requires that root type.
   */
  private final LinearLayout rootView;

  /**
   * The btn-prefixed ids here are bound as ControlTextView, so the layout must use that class for
   * them.
   */
  public final ControlTextView btnLesson;

  public final ControlTextView btnStart;

  public final ImageView imgRoleType;

  public final RelativeLayout pnlButtons;

  public final LinearLayout pnlRoles;

  public final LinearLayout pnlTop;

  private ControlChooseroleBinding(LinearLayout rootView,
      ControlTextView btnLesson, ControlTextView btnStart,
      ImageView imgRoleType, RelativeLayout pnlButtons,
      LinearLayout pnlRoles, LinearLayout pnlTop) {
    this.rootView = rootView;
    this.btnLesson = btnLesson;
    this.btnStart = btnStart;
    this.imgRoleType = imgRoleType;
    this.pnlButtons = pnlButtons;
    this.pnlRoles = pnlRoles;
    this.pnlTop = pnlTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ControlChooseroleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; false returns the root detached.
   */
  public static ControlChooseroleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.control_chooserole, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btnLesson, btnStart, imgRoleType, pnlButtons, pnlRoles and pnlTop in that order. For
   * example, if only pnlRoles is absent, the first four lookups pass and the exception names
   * pnlRoles.
   */
  public static ControlChooseroleBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnLesson;
      ControlTextView btnLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnLesson == null) {
        break missingId;
      }

      id = R.id.btnStart;
      ControlTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.imgRoleType;
      ImageView imgRoleType = ViewBindings.findChildViewById(rootView, id);
      if (imgRoleType == null) {
        break missingId;
      }

      id = R.id.pnlButtons;
      RelativeLayout pnlButtons = ViewBindings.findChildViewById(rootView, id);
      if (pnlButtons == null) {
        break missingId;
      }

      id = R.id.pnlRoles;
      LinearLayout pnlRoles = ViewBindings.findChildViewById(rootView, id);
      if (pnlRoles == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes every child lookup and then fails with
      // ClassCastException at this cast.
      return new ControlChooseroleBinding((LinearLayout) rootView, btnLesson, btnStart, imgRoleType,
          pnlButtons, pnlRoles, pnlTop);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
