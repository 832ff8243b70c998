/*
 * Binds the five required child views of activity_user_moment to final fields under a LinearLayout
 * root. The inflate overloads inflate the layout and pass it to bind. bind looks up flContainer,
 * ivChange, pnlHeader, tvTitle and viewBack in that order. The first id it cannot find ends the
 * process with a NullPointerException naming it; otherwise the root is cast and the instance is
 * built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityUserMomentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout in this layout, unlike the LinearLayout with the same field name in
   * ActivityTaskCenterNewBinding.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * constructor only stores the references.
   */
  private ActivityUserMomentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivChange,
      @NonNull FrameLayout pnlHeader, @NonNull ControlTextView tvTitle,
      @NonNull ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivChange = ivChange;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; the root is added only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMomentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: if ivChange and tvTitle are both missing, id is left at
    // R.id.ivChange and the message names it.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // Cast to LinearLayout after all five children are found; a root of another type throws
      // ClassCastException.
      return new ActivityUserMomentBinding((LinearLayout) rootView, flContainer, ivChange,
          pnlHeader, tvTitle, viewBack);
    }
    // Converts the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
