/*
 * Wraps the layout_dialog_charm_exchange_item layout, a LinearLayout root holding two TextViews,
 * tvCharm and tvCoin. inflate creates the view tree, and bind checks both children by ID before it
 * builds the holder; a missing child raises a NullPointerException that names it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutDialogCharmExchangeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvCoin;

  private LayoutDialogCharmExchangeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCharm, @NonNull TextView tvCoin) {
    this.rootView = rootView;
    this.tvCharm = tvCharm;
    this.tvCoin = tvCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogCharmExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are ignored until some
    // container gives it layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogCharmExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_charm_exchange_item, parent, false);
    // addView is called only here, after a detached inflate, so true with a null parent fails on
    // this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogCharmExchangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // tvCharm is checked first, so if both children are missing the error names tvCharm.
    missingId: {
      id = R.id.tvCharm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new LayoutDialogCharmExchangeItemBinding((LinearLayout) rootView, tvCharm, tvCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
