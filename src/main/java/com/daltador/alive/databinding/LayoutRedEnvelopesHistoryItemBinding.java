/*
 * Binds a row from layout_red_envelopes_history_item: an ImageWithTextView, four ControlTextViews
 * and a nested LinearLayout, viewCancelled, all under a LinearLayout root. inflate creates the
 * tree and calls bind, which searches for the six children in a fixed order and stops at the first
 * one absent. Only when every search succeeds does it build the holder, so each field is non-null
 * for the holder's whole life.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutRedEnvelopesHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ControlTextView tvCancelledCoin;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvType;

  @NonNull
  public final ControlTextView tvWhere;

  /**
   * A child of the root found by its id, not the root itself, so it is a separate LinearLayout
   * from rootView.
   */
  @NonNull
  public final LinearLayout viewCancelled;

  private LayoutRedEnvelopesHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ControlTextView tvCancelledCoin,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvType,
      @NonNull ControlTextView tvWhere, @NonNull LinearLayout viewCancelled) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.tvCancelledCoin = tvCancelledCoin;
    this.tvDateline = tvDateline;
    this.tvType = tvType;
    this.tvWhere = tvWhere;
    this.viewCancelled = viewCancelled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the inflated root. With true it would be parent,
    // which bind could not use.
    View root = inflater.inflate(R.layout.layout_red_envelopes_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopesHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit, and a break at any step carries its id to the throw. If
    // imgTxtGold, tvCancelledCoin and tvDateline are found but tvType is not, id is R.id.tvType,
    // and tvWhere and viewCancelled are never searched.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.tvCancelledCoin;
      ControlTextView tvCancelledCoin = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelledCoin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvType;
      ControlTextView tvType = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.viewCancelled;
      // The cast fails with ClassCastException if the view with this id is not a LinearLayout. A
      // missing view still gives null and the break.
      LinearLayout viewCancelled = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCancelled == null) {
        break missingId;
      }

      return new LayoutRedEnvelopesHistoryItemBinding((LinearLayout) rootView, imgTxtGold,
          tvCancelledCoin, tvDateline, tvType, tvWhere, viewCancelled);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
