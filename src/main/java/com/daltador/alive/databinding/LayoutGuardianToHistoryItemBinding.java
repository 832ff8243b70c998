/*
 * Holds typed references to the ConstraintLayout root of layout_guardian_to_history_item and its
 * four ControlTextView children. A caller inflates through either inflate method, or passes an
 * already inflated view to bind, then writes to tvDateline, tvWealth, tvWhere and tvWhich
 * directly. bind finds the four by id in field order and throws NullPointerException naming the
 * first one it cannot find.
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

public final class LayoutGuardianToHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvWealth;

  @NonNull
  public final ControlTextView tvWhere;

  @NonNull
  public final ControlTextView tvWhich;

  private LayoutGuardianToHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvWealth,
      @NonNull ControlTextView tvWhere, @NonNull ControlTextView tvWhich) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvWealth = tvWealth;
    this.tvWhere = tvWhere;
    this.tvWhich = tvWhich;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianToHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent LayoutInflater creates no layout params for the root, so its layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianToHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_guardian_to_history_item, parent, false);
    // Attaching happens here, after inflating detached, so the returned binding wraps the new root
    // and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianToHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.tvWhich;
      ControlTextView tvWhich = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhich == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutGuardianToHistoryItemBinding((ConstraintLayout) rootView, tvDateline,
          tvWealth, tvWhere, tvWhich);
    }
    // getResourceName turns the integer id into a readable name such as package:id/tvWhere, which
    // is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
