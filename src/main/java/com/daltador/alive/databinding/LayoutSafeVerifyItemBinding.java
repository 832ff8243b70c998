/*
 * Binds the layout_safe_verify_item layout: a ConstraintLayout root with two images, three
 * ControlTextViews and two plain views. The inflate overloads create the tree and hand its root to
 * bind. bind looks up all seven children by id in a fixed order and passes them to the private
 * constructor. If any one is missing, bind throws with that view's id, and no binding is built.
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

/**
 * Every child field is required; the class has no optional view that may be null.
 */
public final class LayoutSafeVerifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ControlTextView tvSummary;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvVerify;

  /**
   * viewClick is declared only as View, so whatever view class carries this id in the layout is
   * accepted.
   */
  @NonNull
  public final View viewClick;

  /**
   * viewLine is likewise a plain View, with no narrower type expected.
   */
  @NonNull
  public final View viewLine;

  private LayoutSafeVerifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivRightArrow,
      @NonNull ControlTextView tvSummary, @NonNull ControlTextView tvTitle,
      @NonNull ControlTextView tvVerify, @NonNull View viewClick, @NonNull View viewLine) {
    // The constructor stores references exactly as bind found them, with no further checks.
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivRightArrow = ivRightArrow;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
    this.viewClick = viewClick;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The inflater returns the ConstraintLayout itself,
    // and attaching is done below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_safe_verify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSafeVerifyItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookup order is ivLogo, ivRightArrow, tvSummary, tvTitle, tvVerify, viewClick, viewLine.
    // If both tvTitle and viewLine are missing, only tvTitle is reported, because the block is
    // left at the first failure.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      ControlTextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      ControlTextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.viewClick;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself is never looked up. It must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutSafeVerifyItemBinding((ConstraintLayout) rootView, ivLogo, ivRightArrow,
          tvSummary, tvTitle, tvVerify, viewClick, viewLine);
    }
    // This line runs only after a break. The int id becomes its package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
