/*
 * Holds the four child views of the dialog_live_charm_exchange layout, each found once when the
 * binding is made. inflate creates the view tree and passes it to bind, which checks the children
 * in turn and builds the binding only when none is missing. Otherwise it throws a
 * NullPointerException naming the first view it could not find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class DialogLiveCharmExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvCharmBalance;

  @NonNull
  public final TextView tvTipInfo;

  /**
   * Private so that every instance comes from bind with all four views already checked for null.
   */
  private DialogLiveCharmExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvData,
      @NonNull TextView tvCharmBalance, @NonNull TextView tvTipInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
    this.tvCharmBalance = tvCharmBalance;
    this.tvTipInfo = tvTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; attaching happens in the
    // addView call that follows.
    View root = inflater.inflate(R.layout.dialog_live_charm_exchange, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws a NullPointerException at this
      // line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCharmExchangeBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // If ivClose and rvData are found but tvCharmBalance is not, id equals the tvCharmBalance
    // resource when the break runs, and tvTipInfo is never looked up.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvCharmBalance;
      TextView tvCharmBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharmBalance == null) {
        break missingId;
      }

      id = R.id.tvTipInfo;
      TextView tvTipInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipInfo == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed; a root of another class throws
      // ClassCastException.
      return new DialogLiveCharmExchangeBinding((LinearLayout) rootView, ivClose, rvData,
          tvCharmBalance, tvTipInfo);
    }
    // Uses the id that was current at the break, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
