/*
 * Binds a CardView-rooted layout to its one ControlTextView tvAction. Each inflate overload
 * produces the root and hands it to bind. bind returns a binding only when tvAction is found
 * beneath the root, and otherwise throws naming that ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveUserListNobleItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which is typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ControlTextView tvAction;

  private LayoutLiveUserListNobleItemBinding(@NonNull CardView rootView,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveUserListNobleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveUserListNobleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_user_list_noble_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveUserListNobleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a CardView.
      return new LayoutLiveUserListNobleItemBinding((CardView) rootView, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
