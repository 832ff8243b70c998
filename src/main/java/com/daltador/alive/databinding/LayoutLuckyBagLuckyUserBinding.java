/*
 * Wraps layout_lucky_bag_lucky_user, a LinearLayout root with two required TextViews whose ids are
 * tv_coin and tv_nickname, exposed as tvCoin and tvNickname. The inflate overloads build the views
 * and pass the root to bind. bind looks up both children in that order and either returns a holder
 * with all three views or throws a NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutLuckyBagLuckyUserBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvCoin;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvNickname;

  private LayoutLuckyBagLuckyUserBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tvCoin,
      @androidx.annotation.NonNull android.widget.TextView tvNickname) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvNickname = tvNickname;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagLuckyUserBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Parent null and no attach, so the caller must add getRoot() somewhere, and the root gets no
    // parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagLuckyUserBinding inflate(
      @androidx.annotation.NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, because an attaching inflate would return parent
    // instead of this layout's root.
    android.view.View root = inflater.inflate(R.layout.layout_lucky_bag_lucky_user, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LayoutLuckyBagLuckyUserBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    @SuppressWarnings("ResourceType")
    int id;
    // If tv_coin is missing, tv_nickname is never looked up and the message names tv_coin, even if
    // both are absent.
    missingId: {
      id = R.id.tv_coin;
      android.widget.TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      android.widget.TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast only succeeds for a LinearLayout root; any other root type throws
      // ClassCastException after both lookups passed.
      return new LayoutLuckyBagLuckyUserBinding((android.widget.LinearLayout) rootView, tvCoin, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
