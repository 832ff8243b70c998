/*
 * Binds layout_view_gift_chip: a LinearLayout root with two required TextViews, count and
 * currency. The inflate overloads inflate the layout, optionally attach it, and pass the root to
 * bind. bind looks up count and then currency by ID and throws a NullPointerException naming the
 * first one missing.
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

/** View binding for layout layout_view_gift_chip.xml. */
public final class LayoutViewGiftChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers set its text themselves; nothing here formats or parses a
   * number.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final TextView currency;

  /**
   * Both TextView parameters share a type, so swapping count and currency would compile but bind
   * each field to the other view.
   */
  private LayoutViewGiftChipBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView currency) {
    this.rootView = rootView;
    this.count = count;
    this.currency = currency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewGiftChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewGiftChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the chip's root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_view_gift_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewGiftChipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first: if both are missing, the message names count.
      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.currency;
      // A miss here leaves id as R.id.currency, so the message ends in id/currency.
      TextView currency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new LayoutViewGiftChipBinding((LinearLayout) rootView, count, currency);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
