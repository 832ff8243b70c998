/*
 * Binds the final day's reward item, a LinearLayout root whose children include those of a normal
 * day. Like a normal day it has the check image, info panel, normal amount and currency texts and
 * day number. It adds two LinearLayout panels and a second amount and currency pair. bind resolves
 * all nine children under the given root in a fixed order and throws on the first one absent, so a
 * binding exists only for a complete view tree; the week binding uses it for its seventh day.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutDailyRewardItemWeekEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chkComplete;

  @NonNull
  public final LinearLayout pnlBTCReward;

  @NonNull
  public final LinearLayout pnlPLTReward;

  @NonNull
  public final RelativeLayout pnlRewardInfo;

  @NonNull
  public final TextView txtAmountAdditional;

  @NonNull
  public final TextView txtAmountNormal;

  @NonNull
  public final TextView txtCurrencyAdditional;

  @NonNull
  public final TextView txtCurrencyNormal;

  @NonNull
  public final TextView txtDayNumber;

  private LayoutDailyRewardItemWeekEndBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chkComplete, @NonNull LinearLayout pnlBTCReward,
      @NonNull LinearLayout pnlPLTReward, @NonNull RelativeLayout pnlRewardInfo,
      @NonNull TextView txtAmountAdditional, @NonNull TextView txtAmountNormal,
      @NonNull TextView txtCurrencyAdditional, @NonNull TextView txtCurrencyNormal,
      @NonNull TextView txtDayNumber) {
    this.rootView = rootView;
    this.chkComplete = chkComplete;
    this.pnlBTCReward = pnlBTCReward;
    this.pnlPLTReward = pnlPLTReward;
    this.pnlRewardInfo = pnlRewardInfo;
    this.txtAmountAdditional = txtAmountAdditional;
    this.txtAmountNormal = txtAmountNormal;
    this.txtCurrencyAdditional = txtCurrencyAdditional;
    this.txtCurrencyNormal = txtCurrencyNormal;
    this.txtDayNumber = txtDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater apply the root's layout params for
    // that parent type, and addView then attaches the view with those params.
    View root = inflater.inflate(R.layout.layout_daily_reward_item_week_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekEndBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Lookups run in field order. A tree missing both txtAmountAdditional and txtCurrencyNormal
    // reports only txtAmountAdditional: it is tried fifth, and the break leaves before the eighth
    // check.
    missingId: {
      id = R.id.chkComplete;
      ImageView chkComplete = ViewBindings.findChildViewById(rootView, id);
      if (chkComplete == null) {
        break missingId;
      }

      id = R.id.pnlBTCReward;
      // The found view must be a LinearLayout; otherwise the implicit cast from the generic lookup
      // fails with a ClassCastException before the null check is reached.
      LinearLayout pnlBTCReward = ViewBindings.findChildViewById(rootView, id);
      if (pnlBTCReward == null) {
        break missingId;
      }

      id = R.id.pnlPLTReward;
      LinearLayout pnlPLTReward = ViewBindings.findChildViewById(rootView, id);
      if (pnlPLTReward == null) {
        break missingId;
      }

      id = R.id.pnlRewardInfo;
      RelativeLayout pnlRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlRewardInfo == null) {
        break missingId;
      }

      id = R.id.txtAmountAdditional;
      TextView txtAmountAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountAdditional == null) {
        break missingId;
      }

      id = R.id.txtAmountNormal;
      TextView txtAmountNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountNormal == null) {
        break missingId;
      }

      id = R.id.txtCurrencyAdditional;
      TextView txtCurrencyAdditional = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyAdditional == null) {
        break missingId;
      }

      id = R.id.txtCurrencyNormal;
      TextView txtCurrencyNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyNormal == null) {
        break missingId;
      }

      id = R.id.txtDayNumber;
      TextView txtDayNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDayNumber == null) {
        break missingId;
      }

      // Constructor arguments follow the same order as the lookups, and the root must itself be a
      // LinearLayout for the cast to succeed.
      return new LayoutDailyRewardItemWeekEndBinding((LinearLayout) rootView, chkComplete,
          pnlBTCReward, pnlPLTReward, pnlRewardInfo, txtAmountAdditional, txtAmountNormal,
          txtCurrencyAdditional, txtCurrencyNormal, txtDayNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which makes the
    // failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
