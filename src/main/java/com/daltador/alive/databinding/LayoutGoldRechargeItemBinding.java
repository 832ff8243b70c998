/*
 * Wraps the LinearLayout root of layout_gold_recharge_item with three TextView children. The
 * fields are camelCase while the resource IDs are tv_credit, tv_gold and tv_recharge, and bind
 * pairs each ID with its field. inflate builds the tree and passes it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutGoldRechargeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRecharge;

  private LayoutGoldRechargeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCredit,
      @NonNull TextView tvGold, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the inflater returns the new root because attach
    // is false. Setting attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_gold_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_credit, tv_gold, then tv_recharge, and the first null exits with id set to
    // that resource. The exception therefore names the first absent child, for example tv_gold
    // when tv_credit exists but tv_gold does not.
    missingId: {
      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutGoldRechargeItemBinding((LinearLayout) rootView, tvCredit, tvGold,
          tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
