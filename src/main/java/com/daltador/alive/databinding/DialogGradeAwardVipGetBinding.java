/*
 * Binds the dialog_grade_award_vip_get layout: a ConstraintLayout root holding two ImageViews and
 * three ControlTextViews, all required. Callers obtain an instance through either inflate overload
 * or through bind on an existing view. Each path ends in bind's lookup sequence, and the resulting
 * fields never change afterwards.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogGradeAwardVipGetBinding implements ViewBinding {
  /**
   * Private so the root is reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ControlTextView tvClaim;

  @NonNull
  public final ControlTextView tvLabel;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ImageView viewClose;

  private DialogGradeAwardVipGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ControlTextView tvClaim, @NonNull ControlTextView tvLabel,
      @NonNull ControlTextView tvText, @NonNull ImageView viewClose) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvClaim = tvClaim;
    this.tvLabel = tvLabel;
    this.tvText = tvText;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGradeAwardVipGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's own layout_ attributes cannot be turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGradeAwardVipGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the check below so that inflate
    // returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_grade_award_vip_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGradeAwardVipGetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run ivBg, tvClaim, tvLabel, tvText, viewClose; with, say, tvLabel and viewClose both
    // absent, the break at tvLabel leaves id = R.id.tvLabel and viewClose is never checked.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      ControlTextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      ControlTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.viewClose;
      ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // All five children were found; the constructor only stores them, and the cast requires a
      // ConstraintLayout root.
      return new DialogGradeAwardVipGetBinding((ConstraintLayout) rootView, ivBg, tvClaim, tvLabel,
          tvText, viewClose);
    }
    // For example, a layout without viewClose yields "Missing required view with ID:
    // com.daltador.alive:id/viewClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
