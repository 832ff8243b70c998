/*
 * Wraps the inflated dialog_top_up_guardian layout, exposing its ConstraintLayout root, a
 * RecyclerView and four ControlTextView children. Callers get a binding either from inflate, which
 * creates the tree and can add it to a parent, or from bind on an existing tree. bind checks the
 * five children in constructor order. It either returns a binding with every field set or throws,
 * naming the first absent id.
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

public final class DialogTopUpGuardianBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed to match the ConstraintLayout cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final ControlTextView tvTermOfPurchase;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogTopUpGuardianBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvPurchase, @NonNull ControlTextView tvTermOfPurchase,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvDateline = tvDateline;
    this.tvPurchase = tvPurchase;
    this.tvTermOfPurchase = tvTermOfPurchase;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for adding the
    // returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_top_up_guardian, parent, false);
    // A true attachToParent needs a non-null parent here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpGuardianBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If the layout has recyclerView, tvDateline and tvPurchase but not tvTermOfPurchase, id
      // holds R.id.tvTermOfPurchase at the break and tvTitle is never searched.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // five lookups succeed.
      return new DialogTopUpGuardianBinding((ConstraintLayout) rootView, recyclerView, tvDateline,
          tvPurchase, tvTermOfPurchase, tvTitle);
    }
    // Gives the package:type/entry form, for example "com.daltador.alive:id/tvPurchase".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces at bind time, so no field of a returned binding can be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
