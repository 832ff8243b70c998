/*
 * Wraps the inflated dialog_top_up_vip layout, exposing its ConstraintLayout root, a RecyclerView
 * and four ControlTextView children. inflate creates the tree, attaches it to a parent only on
 * request, and hands it to bind. bind resolves the five children by id one at a time. It returns a
 * fully populated binding or throws with the resource name of the first missing one.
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

public final class DialogTopUpVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvActivateReward;

  @NonNull
  public final ControlTextView tvPurchase;

  @NonNull
  public final ControlTextView tvTermOfPurchase;

  @NonNull
  public final ControlTextView tvTip;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private DialogTopUpVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvActivateReward,
      @NonNull ControlTextView tvPurchase, @NonNull ControlTextView tvTermOfPurchase,
      @NonNull ControlTextView tvTip) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvActivateReward = tvActivateReward;
    this.tvPurchase = tvPurchase;
    this.tvTermOfPurchase = tvTermOfPurchase;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopUpVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopUpVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent without attaching lets it supply the root's layout params while inflate still
    // returns the root, which bind needs as its search start.
    View root = inflater.inflate(R.layout.dialog_top_up_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopUpVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvActivateReward;
      // The result is assigned to a ControlTextView local, so a tvActivateReward view of an
      // incompatible type throws ClassCastException here instead of breaking out.
      ControlTextView tvActivateReward = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateReward == null) {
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

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Every argument is non-null here, since each failed lookup left the block before this line.
      return new DialogTopUpVipBinding((ConstraintLayout) rootView, recyclerView, tvActivateReward,
          tvPurchase, tvTermOfPurchase, tvTip);
    }
    // Reached only through a break, with id still set to the lookup that returned null, for
    // example R.id.tvTip when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
