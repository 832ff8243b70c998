/*
 * Binds layout_settings_btn_add, whose RelativeLayout root is also exposed as pnlAddMore, so both
 * fields name one view. Both inflate overloads end in bind, which casts the root directly.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class LayoutSettingsBtnAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; a click listener or visibility change here applies to the whole
   * root.
   */
  @NonNull
  public final RelativeLayout pnlAddMore;

  private LayoutSettingsBtnAddBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlAddMore) {
    this.rootView = rootView;
    this.pnlAddMore = pnlAddMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; an attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_settings_btn_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    RelativeLayout pnlAddMore = (RelativeLayout) rootView;

    return new LayoutSettingsBtnAddBinding((RelativeLayout) rootView, pnlAddMore);
  }
}
