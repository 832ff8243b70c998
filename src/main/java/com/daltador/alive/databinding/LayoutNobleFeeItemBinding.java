/*
 * Binds the layout_noble_fee_item resource: a ConstraintLayout root with two ControlTextViews.
 * viewContainer is the root itself rather than a separate child. inflate builds the tree and hands
 * off to bind, which needs tvExpire and tvPrice to be present and throws on the first one that is
 * not.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutNobleFeeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvPrice;

  /**
   * Holds the root view itself, so it and getRoot() refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private LayoutNobleFeeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvPrice,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.tvExpire = tvExpire;
    this.tvPrice = tvPrice;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleFeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent only sets layout params; attaching needs attachToParent true and a non-null
   * parent.
   */
  @NonNull
  public static LayoutNobleFeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noble_fee_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleFeeItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported below.
    int id;
    // tvExpire is checked before tvPrice, so when both are absent only tvExpire is reported.
    missingId: {
      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ControlTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // No lookup: the root carries this view's role, and the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      return new LayoutNobleFeeItemBinding((ConstraintLayout) rootView, tvExpire, tvPrice,
          viewContainer);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
