/*
 * Binds the layout_claim_history_item resource. bind looks up two CircleImageView children and
 * four ControlTextView children of the root by id, in the order they are declared, and stores them
 * in public final fields together with the LinearLayout root. The inflate overloads inflate the
 * resource and hand the result to bind, so a binding exists only when all six views were found.
 * Otherwise bind throws NullPointerException carrying the resource name of the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutClaimHistoryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvGift;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvWealth;

  private LayoutClaimHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull CircleImageView ivCountry,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvGift,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvWealth) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCountry = ivCountry;
    this.tvDateline = tvDateline;
    this.tvGift = tvGift;
    this.tvNickname = tvNickname;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClaimHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added;
    // the optional addView then attaches it once, so attachToParent true needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_claim_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClaimHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first miss, so later views are not
    // searched. Example: a layout lacking tvGift and tvWealth fails at tvGift, the fourth lookup,
    // and only tvGift appears in the message.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvGift;
      ControlTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvWealth;
      ControlTextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      // Only reached when all six are non-null; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new LayoutClaimHistoryItemBinding((LinearLayout) rootView, ivAvatar, ivCountry,
          tvDateline, tvGift, tvNickname, tvWealth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
