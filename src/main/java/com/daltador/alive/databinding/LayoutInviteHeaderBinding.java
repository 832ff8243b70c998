/*
 * Binds the header of an invite screen, whose root is a LinearLayout. It exposes an avatar image
 * and seven text controls for a dateline, nickname, uid, and earned and person figures, each
 * paired with a coin label. inflate builds the header view and calls bind. bind resolves all eight
 * children by id in a fixed order, so the header is either fully bound or an exception names the
 * first missing child. Fields are final and set only through the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutInviteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvEarned;

  @NonNull
  public final ControlTextView tvEarnedCoin;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvPerson;

  @NonNull
  public final ControlTextView tvPersonCoin;

  @NonNull
  public final ControlTextView tvUid;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private LayoutInviteHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvEarned,
      @NonNull ControlTextView tvEarnedCoin, @NonNull ControlTextView tvNickname,
      @NonNull ControlTextView tvPerson, @NonNull ControlTextView tvPersonCoin,
      @NonNull ControlTextView tvUid) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDateline = tvDateline;
    this.tvEarned = tvEarned;
    this.tvEarnedCoin = tvEarnedCoin;
    this.tvNickname = tvNickname;
    this.tvPerson = tvPerson;
    this.tvPersonCoin = tvPersonCoin;
    this.tvUid = tvUid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The returned root has no layout params from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInviteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used while building the view, but the view is attached only through addView.
    // Passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_invite_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The lookups follow the order of the constructor arguments. The first null breaks out with
      // id still set to that child's id, so later children are not searched.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvEarned;
      ControlTextView tvEarned = ViewBindings.findChildViewById(rootView, id);
      if (tvEarned == null) {
        break missingId;
      }

      id = R.id.tvEarnedCoin;
      ControlTextView tvEarnedCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnedCoin == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPerson;
      ControlTextView tvPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tvPersonCoin;
      ControlTextView tvPersonCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonCoin == null) {
        break missingId;
      }

      // The last lookup. Once tvUid is found, every id has been checked and construction can
      // proceed.
      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException rather than
      // the missing-view error.
      return new LayoutInviteHeaderBinding((LinearLayout) rootView, ivAvatar, tvDateline, tvEarned,
          tvEarnedCoin, tvNickname, tvPerson, tvPersonCoin, tvUid);
    }
    // The message is the fixed prefix plus the full resource name, for example one ending in
    // id/tvPersonCoin when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
