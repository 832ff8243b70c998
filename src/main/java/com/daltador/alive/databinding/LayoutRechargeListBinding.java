/*
 * Binds layout_recharge_list, a FrameLayout that holds an ImageView and two ControlTextViews. bind
 * finds the three children in order and throws on the first one absent. The fourth field,
 * viewFrame, is the root itself, so it needs no search and can't be missing. Callers get either a
 * complete holder or an exception, never a partly filled one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRechargeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ControlTextView tvGold;

  @NonNull
  public final ControlTextView tvRmb;

  /**
   * Refers to the same object that getRoot returns, so a change made through one shows through the
   * other.
   */
  @NonNull
  public final FrameLayout viewFrame;

  private LayoutRechargeListBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
      @NonNull ControlTextView tvGold, @NonNull ControlTextView tvRmb,
      @NonNull FrameLayout viewFrame) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvGold = tvGold;
    this.tvRmb = tvRmb;
    this.viewFrame = viewFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root, not parent, because inflate was told not to attach.
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvGold;
      ControlTextView tvGold = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      ControlTextView tvRmb = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so it is never null. If tvRmb was missing, the
      // block was already left and this line never runs.
      FrameLayout viewFrame = (FrameLayout) rootView;

      return new LayoutRechargeListBinding((FrameLayout) rootView, ivSelect, tvGold, tvRmb,
          viewFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
