/*
 * Exposes the LinearLayout root of layout_gift_send_reward_anim2 and its single ControlTextView,
 * tvValue. Either inflate overload produces the view tree and routes it through bind, the one
 * place where the child is looked up and null-checked.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutGiftSendRewardAnim2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutGiftSendRewardAnim2Binding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftSendRewardAnim2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftSendRewardAnim2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches, so root is the new view.
    // Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_gift_send_reward_anim2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftSendRewardAnim2Binding bind(@NonNull View rootView) {
    int id;
    // If tvValue is absent, the break skips the return and the exception message carries the
    // resource name of R.id.tvValue. A root that is not a LinearLayout fails at the cast instead.
    missingId: {
      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new LayoutGiftSendRewardAnim2Binding((LinearLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
