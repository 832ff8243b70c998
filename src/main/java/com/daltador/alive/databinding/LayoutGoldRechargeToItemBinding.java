/*
 * Binds the CardView root of layout_gold_recharge_to_item and three TextView children, found by
 * the IDs tv_credit, tv_gold and tv_recharge and stored in camelCase fields. Both inflate
 * overloads end in bind, which either returns a binding with every field set or throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;

public final class LayoutGoldRechargeToItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCredit;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRecharge;

  private LayoutGoldRechargeToItemBinding(@NonNull CardView rootView, @NonNull TextView tvCredit,
      @NonNull TextView tvGold, @NonNull TextView tvRecharge) {
    this.rootView = rootView;
    this.tvCredit = tvCredit;
    this.tvGold = tvGold;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type rather than plain View, so callers can use CardView methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag makes the inflater return the CardView root. Attaching happens
    // afterwards only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_gold_recharge_to_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoldRechargeToItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup exits the labeled block with id naming that child. A root that is not a
    // CardView fails instead with ClassCastException at the return.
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

      return new LayoutGoldRechargeToItemBinding((CardView) rootView, tvCredit, tvGold, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
