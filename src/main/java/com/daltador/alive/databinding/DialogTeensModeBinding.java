/*
 * Wraps the inflated dialog_teens_mode layout, giving typed access to its FrameLayout root and two
 * ControlTextView children, tvAction and tvTeenMode. inflate creates the tree, and bind checks
 * both children before building the object.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTeensModeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTeenMode;

  /**
   * Reachable only from bind, so both references passed in have already been null-checked.
   */
  private DialogTeensModeBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTeenMode) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvTeenMode = tvTeenMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeensModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeensModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teens_mode, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeensModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvAction;
      // If tvAction is missing, tvTeenMode is never looked up and the error names tvAction.
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTeenMode;
      ControlTextView tvTeenMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTeenMode == null) {
        break missingId;
      }

      // The FrameLayout cast assumes bind was given this layout's root. Any other view type throws
      // ClassCastException.
      return new DialogTeensModeBinding((FrameLayout) rootView, tvAction, tvTeenMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name, for example when the layout lacks
    // tvTeenMode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
