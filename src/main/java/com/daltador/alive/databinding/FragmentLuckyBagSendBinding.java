/*
 * Binds the send screen's layout into final fields: four repeated coin item sub-layouts, one count
 * text per item, and three send-related texts. The inflate overloads create the tree and pass its
 * root to bind, which checks eleven ids in declaration order and stops at the first absent one. A
 * successful bind leaves every field non-null. A failed bind throws before any instance exists, so
 * callers never see a partly filled binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentLuckyBagSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * luckyBag1 to luckyBag4 each wrap one instance of the same item layout, so their children share
   * ids and are told apart only by which binding they are reached through.
   */
  @NonNull
  public final LayoutLuckyBagSendCoinItemBinding luckyBag1;

  @NonNull
  public final LayoutLuckyBagSendCoinItemBinding luckyBag2;

  @NonNull
  public final LayoutLuckyBagSendCoinItemBinding luckyBag3;

  @NonNull
  public final LayoutLuckyBagSendCoinItemBinding luckyBag4;

  /**
   * tvCount1 to tvCount4 are separate top-level views; nothing here links a count to its matching
   * bag.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSendAfter;

  @NonNull
  public final TextView tvSendNow;

  private FragmentLuckyBagSendBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLuckyBagSendCoinItemBinding luckyBag1,
      @NonNull LayoutLuckyBagSendCoinItemBinding luckyBag2,
      @NonNull LayoutLuckyBagSendCoinItemBinding luckyBag3,
      @NonNull LayoutLuckyBagSendCoinItemBinding luckyBag4, @NonNull TextView tvCount1,
      @NonNull TextView tvCount2, @NonNull TextView tvCount3, @NonNull TextView tvCount4,
      @NonNull TextView tvSend, @NonNull TextView tvSendAfter, @NonNull TextView tvSendNow) {
    this.rootView = rootView;
    this.luckyBag1 = luckyBag1;
    this.luckyBag2 = luckyBag2;
    this.luckyBag3 = luckyBag3;
    this.luckyBag4 = luckyBag4;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvSend = tvSend;
    this.tvSendAfter = tvSendAfter;
    this.tvSendNow = tvSendNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root carries no layout params from a container
    // until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the root is added by hand
    // right after, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_lucky_bag_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyBagSendBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failed id; e.g. a missing tv_count_3, after all four bags were found, yields a
    // message naming tv_count_3.
    missingId: {
      id = R.id.lucky_bag_1;
      View luckyBag1 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBag1 == null) {
        break missingId;
      }
      // Each included item is found as a plain View and then bound through its own binding class,
      // whose lookups run inside this one.
      LayoutLuckyBagSendCoinItemBinding binding_luckyBag1 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag1);

      id = R.id.lucky_bag_2;
      View luckyBag2 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBag2 == null) {
        break missingId;
      }
      LayoutLuckyBagSendCoinItemBinding binding_luckyBag2 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag2);

      id = R.id.lucky_bag_3;
      View luckyBag3 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBag3 == null) {
        break missingId;
      }
      LayoutLuckyBagSendCoinItemBinding binding_luckyBag3 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag3);

      id = R.id.lucky_bag_4;
      View luckyBag4 = ViewBindings.findChildViewById(rootView, id);
      if (luckyBag4 == null) {
        break missingId;
      }
      LayoutLuckyBagSendCoinItemBinding binding_luckyBag4 = LayoutLuckyBagSendCoinItemBinding.bind(luckyBag4);

      // Lookups continue in a fixed order, so only the first absent id is reported even when
      // several are missing.
      id = R.id.tv_count_1;
      TextView tvCount1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count_2;
      TextView tvCount2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count_3;
      TextView tvCount3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count_4;
      TextView tvCount4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_send_after;
      TextView tvSendAfter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendAfter == null) {
        break missingId;
      }

      id = R.id.tv_send_now;
      TextView tvSendNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSendNow == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLuckyBagSendBinding((LinearLayout) rootView, binding_luckyBag1,
          binding_luckyBag2, binding_luckyBag3, binding_luckyBag4, tvCount1, tvCount2, tvCount3,
          tvCount4, tvSend, tvSendAfter, tvSendNow);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
