/*
 * Binds one day's reward item: a LinearLayout root holding a check image, a RelativeLayout panel
 * and three TextViews. inflate creates the view and hands it to bind, which can also be used on an
 * existing view. bind resolves all five children under the root in declaration order and
 * constructs the binding only when each one is present. The week binding reuses this bind for each
 * of its first six day views, so these ids are searched only inside the view passed as root.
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

public final class LayoutDailyRewardItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chkComplete;

  @NonNull
  public final RelativeLayout pnlRewardInfo;

  @NonNull
  public final TextView txtAmountNormal;

  @NonNull
  public final TextView txtCurrencyNormal;

  @NonNull
  public final TextView txtDayNumber;

  private LayoutDailyRewardItemNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chkComplete, @NonNull RelativeLayout pnlRewardInfo,
      @NonNull TextView txtAmountNormal, @NonNull TextView txtCurrencyNormal,
      @NonNull TextView txtDayNumber) {
    this.rootView = rootView;
    this.chkComplete = chkComplete;
    this.pnlRewardInfo = pnlRewardInfo;
    this.txtAmountNormal = txtAmountNormal;
    this.txtCurrencyNormal = txtCurrencyNormal;
    this.txtDayNumber = txtDayNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params, so the
    // root's own layout attributes are not applied until it is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_reward_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemNormalBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // A break at any check skips the rest. For example, if chkComplete and pnlRewardInfo are found
    // but txtAmountNormal is not, the two text views after it are never searched and the exception
    // names txtAmountNormal.
    missingId: {
      id = R.id.chkComplete;
      ImageView chkComplete = ViewBindings.findChildViewById(rootView, id);
      if (chkComplete == null) {
        break missingId;
      }

      id = R.id.pnlRewardInfo;
      // The lookup is generic, so the result is cast to the declared local type on assignment; a
      // view with this id but of another class fails with a ClassCastException.
      RelativeLayout pnlRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlRewardInfo == null) {
        break missingId;
      }

      id = R.id.txtAmountNormal;
      TextView txtAmountNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountNormal == null) {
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

      return new LayoutDailyRewardItemNormalBinding((LinearLayout) rootView, chkComplete,
          pnlRewardInfo, txtAmountNormal, txtCurrencyNormal, txtDayNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
