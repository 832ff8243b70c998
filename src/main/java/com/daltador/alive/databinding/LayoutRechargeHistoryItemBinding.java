/*
 * Binds a history row laid out in layout_recharge_history_item: one ImageWithTextView and three
 * ControlTextViews under a LinearLayout root. inflate produces the tree and delegates to bind.
 * bind looks up the four children in a fixed order and either returns one holder with all of them
 * or throws, naming the first one absent. The holder only keeps references, so its fields are the
 * same view objects that live in the tree.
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

public final class LayoutRechargeHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtGold;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvPayStatus;

  @NonNull
  public final ControlTextView tvRecharge;

  /**
   * Private, so every instance comes from bind, which guarantees each argument was found and is
   * non-null.
   */
  private LayoutRechargeHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtGold, @NonNull ControlTextView tvDateline,
      @NonNull ControlTextView tvPayStatus, @NonNull ControlTextView tvRecharge) {
    this.rootView = rootView;
    this.imgTxtGold = imgTxtGold;
    this.tvDateline = tvDateline;
    this.tvPayStatus = tvPayStatus;
    this.tvRecharge = tvRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves the block with id set to the lookup that failed. For example, if imgTxtGold
    // is found but tvDateline is not, id is R.id.tvDateline at the break. The tvPayStatus and
    // tvRecharge lookups never run, and the message names tvDateline.
    missingId: {
      id = R.id.imgTxtGold;
      ImageWithTextView imgTxtGold = (ImageWithTextView) ViewBindings.findChildViewById(rootView, id);
      if (imgTxtGold == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      ControlTextView tvPayStatus = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      ControlTextView tvRecharge = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The LinearLayout cast fails with
      // ClassCastException if the layout root is another type.
      return new LayoutRechargeHistoryItemBinding((LinearLayout) rootView, imgTxtGold, tvDateline,
          tvPayStatus, tvRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
