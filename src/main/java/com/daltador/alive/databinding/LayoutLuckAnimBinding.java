/*
 * Wraps the layout_luck_anim layout, holding its ConstraintLayout root, an SVGAImageView and a
 * ControlTextView as typed fields. inflate creates the views from the layout resource and hands
 * the root to bind. bind finds each required child by id, in a fixed order, and either builds the
 * holder or throws a NullPointerException naming the first id it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLuckAnimBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final com.opensource.svgaplayer.SVGAImageView svgaView;

  @androidx.annotation.NonNull
  public final ControlTextView tvText;

  private LayoutLuckAnimBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull com.opensource.svgaplayer.SVGAImageView svgaView,
      @androidx.annotation.NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.svgaView = svgaView;
    this.tvText = tvText;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLuckAnimBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Same as passing no parent and false, so the root stays detached and no parent layout params
    // are built for it.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckAnimBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because an attaching inflate returns the parent
    // rather than this layout's root, and bind needs the root.
    android.view.View root = inflater.inflate(R.layout.layout_luck_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckAnimBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    // Children are checked in the order svgaView, then tvText; if both are missing, id still holds
    // svgaView's id, so the message names that one.
    missingId: {
      id = R.id.svgaView;
      com.opensource.svgaplayer.SVGAImageView svgaView = ViewBindings.findChildViewById(rootView, id);
      if (svgaView == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast only succeeds when the root is a ConstraintLayout; another root type throws
      // ClassCastException even after both lookups passed.
      return new LayoutLuckAnimBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, svgaView,
          tvText);
    }
    // getResourceName turns the int id into its package-qualified name, so the message shows
    // something like '<package>:id/tvText' rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
