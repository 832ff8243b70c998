/*
 * Binds one row of layout_recharge_vip_history_item, whose LinearLayout root holds four
 * ControlTextViews. inflate builds the tree from the resource and passes the root to bind. bind
 * resolves tvDateline, tvRecharge, tvValue and tvWay in that order and builds the holder only
 * after all four are found. A missing view becomes a NullPointerException carrying its resource
 * name instead of a null field.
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

public final class LayoutRechargeVipHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvValue;

  @NonNull
  public final ControlTextView tvWay;

  private LayoutRechargeVipHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvRecharge,
      @NonNull ControlTextView tvValue, @NonNull ControlTextView tvWay) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvRecharge = tvRecharge;
    this.tvValue = tvValue;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent, so the root is not attached
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_vip_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeVipHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the success path, and each null check breaks out of it, skipping the return.
    // With tvValue absent, id holds R.id.tvValue at the break, tvWay is never searched, and the
    // message names tvValue.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWay;
      ControlTextView tvWay = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The children were already checked, so this is the
      // last point that can fail.
      return new LayoutRechargeVipHistoryItemBinding((LinearLayout) rootView, tvDateline,
          tvRecharge, tvValue, tvWay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
