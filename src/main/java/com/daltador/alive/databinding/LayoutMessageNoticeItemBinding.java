/*
 * Binds the notice message item layout, a ConstraintLayout that carries a dateline and a
 * description text view. inflate builds the tree from the layout resource and passes the root to
 * bind. bind looks up both children by id and stores them with the root, or throws with the name
 * of whichever child is absent.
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

public final class LayoutMessageNoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDescription;

  private LayoutMessageNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDescription) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the returned root is detached and its layout_ attributes
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params. Attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageNoticeItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // tvDateline is checked first, so if both children are missing the error names tvDateline,
      // not tvDescription.
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ControlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point. The cast requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new LayoutMessageNoticeItemBinding((ConstraintLayout) rootView, tvDateline,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
