/*
 * Binds the dialog_noble_top_up layout: a ConstraintLayout root with one RecyclerView and five
 * ControlTextViews. Either inflate overload hands the inflated root to bind. bind checks the six
 * ids in a fixed order and returns a binding only when all of them are found; otherwise it throws
 * and names the first id that is missing. The binding stores views only, so list contents and text
 * are left to the caller.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogNobleTopUpBinding implements ViewBinding {
  /**
   * Private root view, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvBuyTip;

  @NonNull
  public final ControlTextView tvNoble;

  @NonNull
  public final ControlTextView tvNoblePower;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final ControlTextView tvTermOfPurchase;

  /**
   * Reachable only from bind, which guarantees that all six child references are non-null.
   */
  private DialogNobleTopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvBuyTip,
      @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNoblePower,
      @NonNull ControlTextView tvPurchase, @NonNull ControlTextView tvTermOfPurchase) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBuyTip = tvBuyTip;
    this.tvNoble = tvNoble;
    this.tvNoblePower = tvNoblePower;
    this.tvPurchase = tvPurchase;
    this.tvTermOfPurchase = tvTermOfPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobleTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobleTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the layout root. If
    // attachToParent is true, the root is added to parent afterward, which then must not be null.
    View root = inflater.inflate(R.layout.dialog_noble_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobleTopUpBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A null result breaks straight to the error path with that
    // id still set. For example, a layout lacking tvPurchase passes the first four checks and
    // fails with R.id.tvPurchase, so tvTermOfPurchase is never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvBuyTip;
      ControlTextView tvBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyTip == null) {
        break missingId;
      }

      id = R.id.tvNoble;
      ControlTextView tvNoble = ViewBindings.findChildViewById(rootView, id);
      if (tvNoble == null) {
        break missingId;
      }

      id = R.id.tvNoblePower;
      ControlTextView tvNoblePower = ViewBindings.findChildViewById(rootView, id);
      if (tvNoblePower == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      ControlTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvTermOfPurchase;
      ControlTextView tvTermOfPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfPurchase == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogNobleTopUpBinding((ConstraintLayout) rootView, recyclerView, tvBuyTip,
          tvNoble, tvNoblePower, tvPurchase, tvTermOfPurchase);
    }
    // Shared error path for the six lookups; the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
