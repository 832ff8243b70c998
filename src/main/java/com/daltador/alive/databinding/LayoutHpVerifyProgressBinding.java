/*
 * Wraps the progress layout, whose root is a ConstraintLayout, and holds typed references to its
 * two icons, three value labels, the progress and background views and two frame containers. The
 * layout comes either from one of the inflate overloads, which all end in bind, or from an already
 * inflated view passed straight to bind. bind finds each child by id once, so later code reads the
 * public fields instead of searching the tree again. If any child is missing, bind throws before
 * an instance exists.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutHpVerifyProgressBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and into viewRoot, so both fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivQualified;

  @NonNull
  public final View progress;

  @NonNull
  public final ControlTextView tvValueEnd;

  @NonNull
  public final ControlTextView tvValueQualified;

  @NonNull
  public final ControlTextView tvValueStart;

  @NonNull
  public final View viewBg;

  @NonNull
  public final FrameLayout viewComplete;

  @NonNull
  public final FrameLayout viewQualified;

  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutHpVerifyProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivQualified, @NonNull View progress,
      @NonNull ControlTextView tvValueEnd, @NonNull ControlTextView tvValueQualified,
      @NonNull ControlTextView tvValueStart, @NonNull View viewBg,
      @NonNull FrameLayout viewComplete, @NonNull FrameLayout viewQualified,
      @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivQualified = ivQualified;
    this.progress = progress;
    this.tvValueEnd = tvValueEnd;
    this.tvValueQualified = tvValueQualified;
    this.tvValueStart = tvValueStart;
    this.viewBg = viewBg;
    this.viewComplete = viewComplete;
    this.viewQualified = viewQualified;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView still lets the parent supply layout
    // params, but attaches only on request. When attachToParent is true, parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.layout_hp_verify_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHpVerifyProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // child that was not found. When every child is present, control returns from inside the block
    // and the throw below is never reached.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivQualified;
      ImageView ivQualified = ViewBindings.findChildViewById(rootView, id);
      if (ivQualified == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvValueEnd;
      ControlTextView tvValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEnd == null) {
        break missingId;
      }

      id = R.id.tvValueQualified;
      ControlTextView tvValueQualified = ViewBindings.findChildViewById(rootView, id);
      if (tvValueQualified == null) {
        break missingId;
      }

      id = R.id.tvValueStart;
      ControlTextView tvValueStart = ViewBindings.findChildViewById(rootView, id);
      if (tvValueStart == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewComplete;
      FrameLayout viewComplete = ViewBindings.findChildViewById(rootView, id);
      if (viewComplete == null) {
        break missingId;
      }

      id = R.id.viewQualified;
      FrameLayout viewQualified = ViewBindings.findChildViewById(rootView, id);
      if (viewQualified == null) {
        break missingId;
      }

      // The root itself serves as viewRoot, so no lookup is made. A root that is not a
      // ConstraintLayout fails with a ClassCastException rather than with the missing-view error.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      return new LayoutHpVerifyProgressBinding((ConstraintLayout) rootView, ivComplete,
          ivQualified, progress, tvValueEnd, tvValueQualified, tvValueStart, viewBg, viewComplete,
          viewQualified, viewRoot);
    }
    // getResourceName turns the numeric id into its full resource name. If the second lookup is
    // the one that returns null, the message ends in id/ivQualified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
