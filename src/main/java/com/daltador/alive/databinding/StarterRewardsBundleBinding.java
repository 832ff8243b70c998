/*
 * Binds the starter_rewards_bundle layout: a LinearLayout root holding title, amount and currency
 * texts, claim and currency progress bars, a currency container and five reward item slots. Each
 * slot is a starter_rewards_bundle_item subtree. bind finds the slot's root by ID and passes it to
 * StarterRewardsBundleItemBinding.bind, so item1 to item5 are full nested bindings rather than
 * plain views. Lookups run in a fixed order and stop at the first failure, so a returned binding
 * always has all thirteen references, including every nested item's views.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class StarterRewardsBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView claimReward;

  @NonNull
  public final TextView currency;

  /**
   * A nested binding; the slot's own root view is reached through item1.getRoot(), and its
   * children through the nested fields.
   */
  @NonNull
  public final StarterRewardsBundleItemBinding item1;

  @NonNull
  public final StarterRewardsBundleItemBinding item2;

  @NonNull
  public final StarterRewardsBundleItemBinding item3;

  @NonNull
  public final StarterRewardsBundleItemBinding item4;

  @NonNull
  public final StarterRewardsBundleItemBinding item5;

  @NonNull
  public final ProgressBar progressClaim;

  @NonNull
  public final ProgressBar progressCurrency;

  @NonNull
  public final TextView txtTitleBundle;

  @NonNull
  public final LinearLayout viewCurrency;

  private StarterRewardsBundleBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView claimReward, @NonNull TextView currency,
      @NonNull StarterRewardsBundleItemBinding item1,
      @NonNull StarterRewardsBundleItemBinding item2,
      @NonNull StarterRewardsBundleItemBinding item3,
      @NonNull StarterRewardsBundleItemBinding item4,
      @NonNull StarterRewardsBundleItemBinding item5, @NonNull ProgressBar progressClaim,
      @NonNull ProgressBar progressCurrency, @NonNull TextView txtTitleBundle,
      @NonNull LinearLayout viewCurrency) {
    this.rootView = rootView;
    this.amount = amount;
    this.claimReward = claimReward;
    this.currency = currency;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.progressClaim = progressClaim;
    this.progressCurrency = progressCurrency;
    this.txtTitleBundle = txtTitleBundle;
    this.viewCurrency = viewCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StarterRewardsBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StarterRewardsBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so parent only contributes layout params unless
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.starter_rewards_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StarterRewardsBundleBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up; for the item slots it holds the slot ID, not the
    // IDs inside the slot.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.claimReward;
      TextView claimReward = ViewBindings.findChildViewById(rootView, id);
      if (claimReward == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // Looked up as a plain View because only its children are accessed directly; the nested
      // binding supplies the typed references.
      id = R.id.item1;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // If the slot exists but lacks a child, the nested bind throws its own exception naming the
      // inner ID, such as imgCheck, rather than item1. The outer lookups after this point are then
      // skipped.
      StarterRewardsBundleItemBinding binding_item1 = StarterRewardsBundleItemBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      // Same two-step pattern as item1: find the slot by ID, then bind its contents, with the same
      // failure behavior for absent inner views.
      StarterRewardsBundleItemBinding binding_item2 = StarterRewardsBundleItemBinding.bind(item2);

      id = R.id.item3;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      // The five slots share one item layout, so each slot's children reuse the same IDs; they
      // stay distinct because each lookup searches only within its own slot root.
      StarterRewardsBundleItemBinding binding_item3 = StarterRewardsBundleItemBinding.bind(item3);

      id = R.id.item4;
      View item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      StarterRewardsBundleItemBinding binding_item4 = StarterRewardsBundleItemBinding.bind(item4);

      id = R.id.item5;
      View item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      // After this line all five nested bindings exist, so any later failure can come only from
      // the remaining top-level views.
      StarterRewardsBundleItemBinding binding_item5 = StarterRewardsBundleItemBinding.bind(item5);

      // Both progress bars and the currency container are looked up only after the items, so a
      // fault in any item hides a fault in these.
      id = R.id.progressClaim;
      ProgressBar progressClaim = ViewBindings.findChildViewById(rootView, id);
      if (progressClaim == null) {
        break missingId;
      }

      id = R.id.progressCurrency;
      ProgressBar progressCurrency = ViewBindings.findChildViewById(rootView, id);
      if (progressCurrency == null) {
        break missingId;
      }

      id = R.id.txtTitleBundle;
      TextView txtTitleBundle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleBundle == null) {
        break missingId;
      }

      id = R.id.viewCurrency;
      LinearLayout viewCurrency = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrency == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout root to
      // be a LinearLayout.
      return new StarterRewardsBundleBinding((LinearLayout) rootView, amount, claimReward, currency,
          binding_item1, binding_item2, binding_item3, binding_item4, binding_item5, progressClaim,
          progressCurrency, txtTitleBundle, viewCurrency);
    }
    // Example: if every view is present except txtTitleBundle, id equals R.id.txtTitleBundle at
    // the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
