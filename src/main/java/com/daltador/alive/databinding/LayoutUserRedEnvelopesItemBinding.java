/*
 * Gives typed access to the gold and nickname text views of a red envelope list item, whose top
 * element is a LinearLayout. Inflating and binding both finish in bind, which looks up each child
 * once and either returns a complete binding or throws.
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

public final class LayoutUserRedEnvelopesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvNickname;

  private LayoutUserRedEnvelopesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvNickname) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so a non-null parent only shapes the layout parameters. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_user_red_envelopes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserRedEnvelopesItemBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in order, tvGold then tvNickname. id still names the failing lookup
    // when the block is left early, so a missing tvNickname is reported as tvNickname.
    missingId: {
      id = R.id.tvGold;
      ControlTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The passed view must itself be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutUserRedEnvelopesItemBinding((LinearLayout) rootView, tvGold, tvNickname);
    }
    // The same exception type is thrown for any missing child. Only the message says which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
