/*
 * Inflates the dialog_charm_exchange_confirm layout and binds six child views, five TextViews and
 * an ImageView, to typed fields. inflate always ends in bind, which searches below the root for
 * each id in field order. It returns a holder only when all six are found; otherwise it throws,
 * naming the first id that was not found.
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

import com.daltador.alive.R;

public final class DialogCharmExchangeConfirmBinding implements ViewBinding {
  /**
   * Holds the root given to bind, cast to LinearLayout; the layout's top element must be that
   * type.
   */
  private final LinearLayout rootView;

  public final TextView btnCancel;

  public final TextView btnOk;

  public final ImageView ivClose;

  public final TextView tvCoin;

  public final TextView tvCredits;

  public final TextView tvTipTitle;

  private DialogCharmExchangeConfirmBinding(LinearLayout rootView, TextView btnCancel,
      TextView btnOk, ImageView ivClose, TextView tvCoin, TextView tvCredits, TextView tvTipTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvCoin = tvCoin;
    this.tvCredits = tvCredits;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCharmExchangeConfirmBinding inflate(LayoutInflater inflater) {
    // No parent: the root's layout_ attributes are not resolved against one, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  public static DialogCharmExchangeConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_charm_exchange_confirm, parent, false);
    // Attaching here rather than in inflate makes the inflater hand back the layout's root, which
    // bind expects; a true flag with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCharmExchangeConfirmBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // A view found under the tvCoin id that is not a TextView fails the assignment with
      // ClassCastException, not the null check.
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCredits;
      TextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tvTipTitle;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new DialogCharmExchangeConfirmBinding((LinearLayout) rootView, btnCancel, btnOk,
          ivClose, tvCoin, tvCredits, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
