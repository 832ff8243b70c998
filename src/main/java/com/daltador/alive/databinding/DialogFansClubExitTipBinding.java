/*
 * Maps the dialog_fans_club_exit_tip layout, rooted at a ConstraintLayout, onto final fields: an
 * ImageView, a LinearLayout and seven ControlTextView children. Both inflate paths end in bind,
 * which resolves the nine children by id in a fixed order and builds the binding only if all are
 * found. The constructor is private, so bind is the only way to get an instance, and every field
 * of that instance is non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogFansClubExitTipBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers can use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ControlTextView tvCancel;

  @NonNull
  public final ControlTextView tvConfirm;

  @NonNull
  public final ControlTextView tvIntimacy;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogFansClubExitTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull LinearLayout llBtn, @NonNull ControlTextView tvCancel,
      @NonNull ControlTextView tvConfirm, @NonNull ControlTextView tvIntimacy,
      @NonNull ControlTextView tvLevel, @NonNull ControlTextView tvTime,
      @NonNull ControlTextView tvTip, @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIntimacy = tvIntimacy;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubExitTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubExitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it shape the root's layout params without adding
    // the view. The explicit addView then attaches it, which throws if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fans_club_exit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubExitTipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the target variable's type. A view with this id
      // but of an unrelated class therefore fails with ClassCastException here instead of coming
      // back null.
      id = R.id.tvCancel;
      ControlTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      ControlTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      ControlTextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; all nine lookups have already succeeded by this
      // point.
      return new DialogFansClubExitTipBinding((ConstraintLayout) rootView, ivCover, llBtn, tvCancel,
          tvConfirm, tvIntimacy, tvLevel, tvTime, tvTip, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example one ending in
    // id/tvTitle when only the title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
