/*
 * Binds the dialog_room_box_point layout to typed fields: a progress frame and bar, a close image,
 * an icon, a LinearLayout, three texts and a viewSure text. flDialog is not searched for, so
 * flDialog and getRoot return the same ConstraintLayout object. inflate delegates to bind, which
 * checks the remaining nine ids in order and throws naming the first absent one.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class DialogRoomBoxPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so changes made through either reference affect the one root view.
   */
  @NonNull
  public final ConstraintLayout flDialog;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvOneMinute;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTwoMinute;

  @NonNull
  public final TextView viewSure;

  private DialogRoomBoxPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flDialog, @NonNull FrameLayout flProgress,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull LinearLayout llDialog,
      @NonNull ProgressBar progressBar, @NonNull TextView tvOneMinute,
      @NonNull TextView tvRedPoint, @NonNull TextView tvTwoMinute, @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.flDialog = flDialog;
    this.flProgress = flProgress;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llDialog = llDialog;
    this.progressBar = progressBar;
    this.tvOneMinute = tvOneMinute;
    this.tvRedPoint = tvRedPoint;
    this.tvTwoMinute = tvTwoMinute;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBoxPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBoxPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_box_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBoxPointBinding bind(@NonNull View rootView) {
    // The root view itself is the flDialog container.
    ConstraintLayout flDialog = (ConstraintLayout) rootView;
    // The cast just above runs before any lookup. A root that is not a ConstraintLayout therefore
    // fails with a ClassCastException rather than the missing-view message.
    int id;
    missingId: {
      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvOneMinute;
      TextView tvOneMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMinute == null) {
        break missingId;
      }

      // The layout id here is tv_red_point while the field is tvRedPoint, so searching the layout
      // for the field name will not find it.
      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tvTwoMinute;
      TextView tvTwoMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoMinute == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as flDialog, after all nine
      // children have been found.
      return new DialogRoomBoxPointBinding((ConstraintLayout) rootView, flDialog, flProgress,
          ivClose, ivIcon, llDialog, progressBar, tvOneMinute, tvRedPoint, tvTwoMinute, viewSure);
    }
    // id holds whichever of the nine ids was tried last. For example, if progressBar is absent,
    // llDialog and the earlier ids have passed, and progressBar's resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
