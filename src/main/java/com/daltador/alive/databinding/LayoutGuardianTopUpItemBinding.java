/*
 * Binds layout_guardian_top_up_item, a ConstraintLayout root with three ControlTextViews, and also
 * exposes that root through the viewRoot field. inflate creates the views and passes the root to
 * bind, which looks up tvDate, tvName and tvPrice by id and throws NullPointerException if one is
 * absent. The viewRoot field and getRoot both refer to the same ConstraintLayout.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutGuardianTopUpItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDate;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final ControlTextView tvPrice;

  /**
   * Same object that getRoot returns; it needs no lookup and so can never cause the missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  private LayoutGuardianTopUpItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDate, @NonNull ControlTextView tvName,
      @NonNull ControlTextView tvPrice, @NonNull ConstraintLayout viewRoot) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the returned view the root and not the parent, which bind needs for
    // its casts.
    View root = inflater.inflate(R.layout.layout_guardian_top_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianTopUpItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Only the three text views can fail here, checked as tvDate, tvName, then tvPrice; the first
    // absent one is reported.
    missingId: {
      id = R.id.tvDate;
      ControlTextView tvDate = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ControlTextView tvPrice = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root layout itself carries the viewRoot id.
      ConstraintLayout viewRoot = (ConstraintLayout) rootView;

      // findChildViewById looks only at descendants of the root, so the root's own id could not be
      // found that way; the first and last constructor arguments are the same view.
      return new LayoutGuardianTopUpItemBinding((ConstraintLayout) rootView, tvDate, tvName,
          tvPrice, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
