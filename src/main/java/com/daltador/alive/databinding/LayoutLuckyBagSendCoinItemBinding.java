/*
 * Wraps layout_lucky_bag_send_coin_item, a ConstraintLayout root with two ImageViews, a
 * LinearLayout and a TextView, all required. Both inflate overloads end in bind, which fetches
 * each child by id in the order iv_choice, iv_coin, ll_lucky_bag, tv_num and builds the holder
 * only when all four are present. Otherwise it throws NullPointerException naming the first id it
 * could not find, so a layout that drops or renames one of these ids fails at bind time, not later
 * when a field is used.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLuckyBagSendCoinItemBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChoice;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivCoin;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llLuckyBag;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNum;

  /**
   * Private, so only bind creates instances, and it passes views it has already found; each field
   * is final and set exactly once here.
   */
  private LayoutLuckyBagSendCoinItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivChoice,
      @androidx.annotation.NonNull android.widget.ImageView ivCoin,
      @androidx.annotation.NonNull android.widget.LinearLayout llLuckyBag,
      @androidx.annotation.NonNull android.widget.TextView tvNum) {
    this.rootView = rootView;
    this.ivChoice = ivChoice;
    this.ivCoin = ivCoin;
    this.llLuckyBag = llLuckyBag;
    this.tvNum = tvNum;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagSendCoinItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Equivalent to no parent and no attach, so the caller places getRoot() itself and the root
    // gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagSendCoinItemBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because an attaching inflate returns parent, while bind
    // must receive this layout's own root.
    android.view.View root = inflater.inflate(R.layout.layout_lucky_bag_send_coin_item, parent, false);
    // A true value requires a non-null parent; with parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagSendCoinItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    // id is updated before each lookup, so after a break it names the failing view; for example,
    // if ll_lucky_bag and tv_num are both absent, the message names ll_lucky_bag and tv_num is
    // never searched.
    missingId: {
      id = R.id.iv_choice;
      android.widget.ImageView ivChoice = ViewBindings.findChildViewById(rootView, id);
      if (ivChoice == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      android.widget.ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ll_lucky_bag;
      android.widget.LinearLayout llLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (llLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_num;
      android.widget.TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all four lookups have passed.
      return new LayoutLuckyBagSendCoinItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          ivChoice, ivCoin, llLuckyBag, tvNum);
    }
    // getResourceName turns the int id into its package-qualified name, so the message shows the
    // readable id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
