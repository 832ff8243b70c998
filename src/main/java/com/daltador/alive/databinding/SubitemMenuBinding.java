/*
 * Binds the subitem_menu layout: a ConstraintLayout root with three image views, two
 * ControlTextView texts and a plain View stored as viewLine. inflate builds the layout, attaches
 * it only on request, and always ends in bind. bind resolves the six children in declaration
 * order, stopping at the first absent ID with an exception that names it. The private constructor
 * stores the references once, so a binding exists only when every view was found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class SubitemMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Typed as the app's ControlTextView, so the view under this ID in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final ControlTextView tvSummary;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Declared as a plain View, so any view class under this ID satisfies the lookup and no
   * narrowing cast applies.
   */
  @NonNull
  public final View viewLine;

  private SubitemMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoRight, @NonNull ImageView ivRightArrow,
      @NonNull ControlTextView tvSummary, @NonNull ControlTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoRight = ivLogoRight;
    this.ivRightArrow = ivRightArrow;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubitemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the optional addView below decides attachment, and it
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.subitem_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubitemMenuBinding bind(@NonNull View rootView) {
    // Keeps the ID of the latest lookup so the failure path can report which child was not found.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivLogoRight;
      ImageView ivLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRight == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      // findChildViewById is generic, so the cast to ControlTextView happens at this assignment; a
      // different view class under this ID throws ClassCastException rather than being treated as
      // absent.
      ControlTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SubitemMenuBinding((ConstraintLayout) rootView, ivLogo, ivLogoRight, ivRightArrow,
          tvSummary, tvTitle, viewLine);
    }
    // Example: if ivRightArrow is not found, the lookups for tvSummary, tvTitle and viewLine are
    // skipped, and the message names ivRightArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
