/*
 * Binds the chat gift item layout: two images, a type label, and name and price texts under a
 * ConstraintLayout root. bind looks up the five children below the root in a fixed order. The
 * first one absent ends the lookup with an exception naming its resource; otherwise all five are
 * handed to the private constructor. inflate builds the tree and defers to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChatGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, while the name and price fields use ControlTextView; bind's
   * assignments enforce those types.
   */
  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final ControlTextView txtPrice;

  private LayoutChatGiftItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivImage, @NonNull TextView tvType, @NonNull ControlTextView txtName,
      @NonNull ControlTextView txtPrice) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivImage = ivImage;
    this.tvType = tvType;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGiftItemBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvType;
      // Typed as a plain TextView, so any TextView subclass under this id is accepted.
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      ControlTextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast needs a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new LayoutChatGiftItemBinding((ConstraintLayout) rootView, ivCoin, ivImage, tvType,
          txtName, txtPrice);
    }
    // For example, with ivCoin and ivImage found but tvType missing, 'id' is R.id.tvType and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
