/*
 * Binds a row of layout_redeem_history_item: an ImageView, ivCoin, and five ControlTextViews under
 * a LinearLayout root. inflate turns the resource into views and passes the root to bind, which
 * resolves the six children in declaration order and wraps them with the root in a holder of final
 * fields. If one is absent, no holder is made and a NullPointerException names it. The lookup
 * order decides which name appears when several are gone.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRedeemHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ControlTextView tvAgentStatus;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvRecharge;

  @NonNull
  public final ControlTextView tvStatus;

  /**
   * Private, and bind is its only caller, so the non-null annotations hold for every field.
   */
  private LayoutRedeemHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCoin, @NonNull ControlTextView tvAgentStatus,
      @NonNull ControlTextView tvCharms, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvRecharge, @NonNull ControlTextView tvStatus) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAgentStatus = tvAgentStatus;
    this.tvCharms = tvCharms;
    this.tvDateline = tvDateline;
    this.tvRecharge = tvRecharge;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned by this overload is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedeemHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root comes back instead of parent because attachToRoot is false. Attaching, if
    // asked for, follows as a separate step.
    View root = inflater.inflate(R.layout.layout_redeem_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedeemHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null. For example, with tvCharms and tvStatus
    // both absent, the break happens at tvCharms, so the message names tvCharms and never
    // tvStatus.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvAgentStatus;
      ControlTextView tvAgentStatus = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgentStatus == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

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

      id = R.id.tvStatus;
      ControlTextView tvStatus = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check, and a different root type fails here with
      // ClassCastException.
      return new LayoutRedeemHistoryItemBinding((LinearLayout) rootView, ivCoin, tvAgentStatus,
          tvCharms, tvDateline, tvRecharge, tvStatus);
    }
    // getResourceName yields a package-qualified name, for example "com.daltador.alive:id/tvStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
