/*
 * Keeps typed references to the four child views of the layout_pk_invite layout, two ImageViews
 * and two ControlTextViews, under a LinearLayout root. The inflate methods build the tree and pass
 * it to bind. bind looks up each child, stops at the first one that is missing, and otherwise
 * calls the private constructor, so every field is final and non-null.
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

public final class LayoutPkInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAcceptAvatar;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ControlTextView tvAcceptCountDown;

  @NonNull
  public final ControlTextView tvNickname;

  /**
   * Only bind calls this, and it passes the same root it searched, so getRoot and the fields
   * always refer to one view tree.
   */
  private LayoutPkInviteBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAcceptAvatar,
      @NonNull ImageView ivCancel, @NonNull ControlTextView tvAcceptCountDown,
      @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.ivAcceptAvatar = ivAcceptAvatar;
    this.ivCancel = ivCancel;
    this.tvAcceptCountDown = tvAcceptCountDown;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation never attaches. The parent only informs the root's layout params, and the separate
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_pk_invite, parent, false);
    if (attachToRoot) {
      // Throws NullPointerException if attachToRoot is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id before searching, so the value left in id after a break is the one
      // that failed.
      id = R.id.ivAcceptAvatar;
      ImageView ivAcceptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAvatar == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAcceptCountDown;
      ControlTextView tvAcceptCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptCountDown == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new LayoutPkInviteBinding((LinearLayout) rootView, ivAcceptAvatar, ivCancel,
          tvAcceptCountDown, tvNickname);
    }
    // For example, with ivAcceptAvatar and ivCancel present but tvAcceptCountDown absent, the
    // message names tvAcceptCountDown, and tvNickname is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
