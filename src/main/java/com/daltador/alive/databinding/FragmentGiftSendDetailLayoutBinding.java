/*
 * Binds R.layout.fragment_gift_send_detail_layout, a LinearLayout root holding nine
 * ControlTextView children. bind looks them up one by one and stores them in public final fields.
 * inflate builds the tree, optionally attaches it and delegates to bind, so both entry paths end
 * in the same checks. Only references are held, and nothing here sets the text of these views.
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

public final class FragmentGiftSendDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCoinType;

  @NonNull
  public final ControlTextView tvCurrentCoin;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvExp;

  @NonNull
  public final ControlTextView tvPouch;

  @NonNull
  public final ControlTextView tvSpentCoin;

  @NonNull
  public final ControlTextView tvWealth;

  @NonNull
  public final ControlTextView tvWhere;

  @NonNull
  public final ControlTextView tvWhich;

  private FragmentGiftSendDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCoinType, @NonNull ControlTextView tvCurrentCoin,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvExp,
      @NonNull ControlTextView tvPouch, @NonNull ControlTextView tvSpentCoin,
      @NonNull ControlTextView tvWealth, @NonNull ControlTextView tvWhere,
      @NonNull ControlTextView tvWhich) {
    this.rootView = rootView;
    this.tvCoinType = tvCoinType;
    this.tvCurrentCoin = tvCurrentCoin;
    this.tvDateline = tvDateline;
    this.tvExp = tvExp;
    this.tvPouch = tvPouch;
    this.tvSpentCoin = tvSpentCoin;
    this.tvWealth = tvWealth;
    this.tvWhere = tvWhere;
    this.tvWhich = tvWhich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSendDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still picks up the parent's layout
   * params. addView then attaches the root only when attachToParent is true, which requires a
   * non-null parent.
   */
  @NonNull
  public static FragmentGiftSendDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gift_send_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run from tvCoinType to tvWhich, each setting id before its check, so a failure
   * reports the first missing view in that order and skips the rest. For example, if tvExp is
   * absent, the exception names tvExp, and tvPouch through tvWhich are never searched.
   */
  @NonNull
  public static FragmentGiftSendDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCoinType;
      ControlTextView tvCoinType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinType == null) {
        break missingId;
      }

      id = R.id.tvCurrentCoin;
      ControlTextView tvCurrentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoin == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvExp;
      ControlTextView tvExp = ViewBindings.findChildViewById(rootView, id);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.tvPouch;
      ControlTextView tvPouch = ViewBindings.findChildViewById(rootView, id);
      if (tvPouch == null) {
        break missingId;
      }

      id = R.id.tvSpentCoin;
      ControlTextView tvSpentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSpentCoin == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tvWhere;
      ControlTextView tvWhere = ViewBindings.findChildViewById(rootView, id);
      if (tvWhere == null) {
        break missingId;
      }

      id = R.id.tvWhich;
      ControlTextView tvWhich = ViewBindings.findChildViewById(rootView, id);
      if (tvWhich == null) {
        break missingId;
      }

      return new FragmentGiftSendDetailLayoutBinding((LinearLayout) rootView, tvCoinType,
          tvCurrentCoin, tvDateline, tvExp, tvPouch, tvSpentCoin, tvWealth, tvWhere, tvWhich);
    }
    // getResourceName turns the int id into its resource name so the message reads as a name
    // rather than a number. If the id is unknown to those resources, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
