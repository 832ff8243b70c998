/*
 * Gives typed access to four text views (date, nickname, way and wealth) of a gift history list
 * item, whose top element is a LinearLayout. The inflate overloads produce the layout and pass it
 * to bind. bind fetches each child by ID once and either returns a full binding or throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutUserToGiftHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvWay;

  @NonNull
  public final ControlTextView tvWealth;

  private LayoutUserToGiftHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvWay, @NonNull ControlTextView tvWealth) {
    this.rootView = rootView;
    this.tvDateline = tvDateline;
    this.tvNickname = tvNickname;
    this.tvWay = tvWay;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. Attaching only happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_to_gift_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserToGiftHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dateline, nickname, way, wealth. Because id is assigned before each
    // search, leaving the block reports the first one missing. For example, with tvWay absent, the
    // message names tvWay and tvWealth is never looked up.
    missingId: {
      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvWay;
      ControlTextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      // This is the last lookup; passing it means all four children exist.
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // The passed view must be a LinearLayout, or ClassCastException is thrown before any binding
      // is made.
      return new LayoutUserToGiftHistoryItemBinding((LinearLayout) rootView, tvDateline, tvNickname,
          tvWay, tvWealth);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
