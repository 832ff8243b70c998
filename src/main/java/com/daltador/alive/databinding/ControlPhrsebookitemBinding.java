/*
 * Binds the control_phrsebookitem layout, whose root must be a LinearLayout. It holds two
 * ImageViews, an inner languages LinearLayout and three text views. The inflate overloads create
 * the tree and call bind. bind resolves the six ids in a fixed order and either returns a binding
 * with every field set or throws a NullPointerException naming the first missing id.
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

public final class ControlPhrsebookitemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is a different object from pnlLanguages even though both are
   * LinearLayouts.
   */
  private final LinearLayout rootView;

  public final ImageView imgAva;

  public final ImageView imgState;

  /**
   * Looked up as a child by id, so it must exist under the root in addition to the root itself.
   */
  public final LinearLayout pnlLanguages;

  public final ControlTextView txtLanguages;

  public final ControlTextView txtName;

  public final ControlTextView txtNote;

  private ControlPhrsebookitemBinding(LinearLayout rootView, ImageView imgAva,
      ImageView imgState, LinearLayout pnlLanguages,
      ControlTextView txtLanguages, ControlTextView txtName,
      ControlTextView txtNote) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgState = imgState;
    this.pnlLanguages = pnlLanguages;
    this.txtLanguages = txtLanguages;
    this.txtName = txtName;
    this.txtNote = txtNote;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must attach getRoot itself.
   */
  public static ControlPhrsebookitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlPhrsebookitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the item's own view. A non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.control_phrsebookitem, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlPhrsebookitemBinding bind(View rootView) {
    int id;
    // Each lookup records its id first, so a break from this labeled block leaves id on the view
    // that was not found.
    missingId: {
      id = R.id.imgAva;
      ImageView imgAva = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgState;
      ImageView imgState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.pnlLanguages;
      LinearLayout pnlLanguages = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlLanguages == null) {
        break missingId;
      }

      id = R.id.txtLanguages;
      // A view under this id that is not a ControlTextView throws ClassCastException, not the
      // missing-view error.
      ControlTextView txtLanguages = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLanguages == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ControlPhrsebookitemBinding((LinearLayout) rootView, imgAva, imgState,
          pnlLanguages, txtLanguages, txtName, txtNote);
    }
    // Example: if txtLanguages is missing, id equals R.id.txtLanguages here, and txtName and
    // txtNote are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
