/*
 * Wraps the inflated dialog_tip_sure_cancel layout, exposing its FrameLayout root, the llButton
 * LinearLayout and three TextViews (tvTipInfo, viewCancel, viewSure). inflate creates the tree and
 * passes it to bind. bind looks up the children in that order and builds the binding only when all
 * four are found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class DialogTipSureCancelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final TextView viewSure;

  /**
   * Private, so each instance comes from bind with all four child references already found.
   */
  private DialogTipSureCancelBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llButton, @NonNull TextView tvTipInfo, @NonNull TextView viewCancel,
      @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.tvTipInfo = tvTipInfo;
    this.viewCancel = viewCancel;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipSureCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipSureCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the root's layout params. Any attaching happens on the next lines,
    // so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.dialog_tip_sure_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipSureCancelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llButton;
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare view fails at
      // this first check and the error names llButton.
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out of the block.
      return new DialogTipSureCancelBinding((FrameLayout) rootView, llButton, tvTipInfo, viewCancel,
          viewSure);
    }
    // For example "com.daltador.alive:id/viewCancel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
