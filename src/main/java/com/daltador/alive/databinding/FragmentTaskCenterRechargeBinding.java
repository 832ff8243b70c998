/*
 * Holds typed references to the views of the fragment_task_center_recharge layout, whose root is a
 * NestedScrollView holding two RecyclerViews and two ControlTextViews. Either inflate overload
 * builds the view tree from the layout resource and hands its root to bind. bind looks up each
 * child by id in a fixed order and calls the private constructor only when all four are found.
 * Since bind is the constructor's only caller, every public field of a returned binding is
 * non-null.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTaskCenterRechargeBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a NestedScrollView so callers need no
   * cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerViewRechargeDay;

  @NonNull
  public final RecyclerView recyclerViewRechargeMonth;

  @NonNull
  public final ControlTextView tvTotalCoinDay;

  @NonNull
  public final ControlTextView tvTotalCoinMonth;

  private FragmentTaskCenterRechargeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerViewRechargeDay,
      @NonNull RecyclerView recyclerViewRechargeMonth, @NonNull ControlTextView tvTotalCoinDay,
      @NonNull ControlTextView tvTotalCoinMonth) {
    this.rootView = rootView;
    this.recyclerViewRechargeDay = recyclerViewRechargeDay;
    this.recyclerViewRechargeMonth = recyclerViewRechargeMonth;
    this.tvTotalCoinDay = tvTotalCoinDay;
    this.tvTotalCoinMonth = tvTotalCoinMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not resolved against any
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentTaskCenterRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater with attach set to false, so the root gets layout params
   * suited to that parent but is not added by the inflater. It is added by hand only when
   * attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static FragmentTaskCenterRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterRechargeBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.recyclerViewRechargeDay;
      // A null result means no view with this id exists below rootView, which ends the block at
      // once.
      RecyclerView recyclerViewRechargeDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRechargeDay == null) {
        break missingId;
      }

      id = R.id.recyclerViewRechargeMonth;
      RecyclerView recyclerViewRechargeMonth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRechargeMonth == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinDay;
      ControlTextView tvTotalCoinDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinDay == null) {
        break missingId;
      }

      id = R.id.tvTotalCoinMonth;
      ControlTextView tvTotalCoinMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCoinMonth == null) {
        break missingId;
      }

      // The cast needs rootView to be the layout's NestedScrollView root; a root of any other type
      // fails here with a ClassCastException.
      return new FragmentTaskCenterRechargeBinding((NestedScrollView) rootView,
          recyclerViewRechargeDay, recyclerViewRechargeMonth, tvTotalCoinDay, tvTotalCoinMonth);
    }
    // Reached only after a break, so id still holds an R.id value. It resolves to a name such as
    // com.daltador.alive:id/tvTotalCoinMonth.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if recyclerViewRechargeDay is found but recyclerViewRechargeMonth is not, the
    // second break leaves id at R.id.recyclerViewRechargeMonth, so the message names that view and
    // the two text views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
