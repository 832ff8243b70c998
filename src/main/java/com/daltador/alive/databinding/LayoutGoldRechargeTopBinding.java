/*
 * Provides typed access to the LinearLayout root of layout_gold_recharge_top and three
 * ControlTextView children found under the IDs tv_credit, tv_gold and tv_month. Callers inflate
 * through one of the overloads or pass an existing view to bind. Either way, bind resolves all
 * three children before constructing the binding.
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

public final class LayoutGoldRechargeTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvMonth;

  private LayoutGoldRechargeTopBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCredit, @NonNull ControlTextView tvGold,
      @NonNull ControlTextView tvMonth) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout params are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false returns the root itself to bind. Setting
    // attachToParent true relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_gold_recharge_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeTopBinding bind(@NonNull View rootView) {
    int id;
    // If tv_month alone is missing, the first two lookups pass and id still equals R.id.tv_month
    // at the break. getResourceName then turns that id into the exception text.
    missingId: {
      id = R.id.tv_credit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_month;
      ControlTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      return new LayoutGoldRechargeTopBinding((LinearLayout) rootView, tvCredit, tvGold, tvMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
