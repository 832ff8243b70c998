/*
 * Wraps a layout whose root is itself the banner view, so bind looks up no children. The root and
 * the convenientBanner field end up as the same LiveConvenientBanner instance, and getRoot returns
 * that same object.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveConvenientBanner;

public final class LayoutLiveAdViewBinding implements ViewBinding {
  @NonNull
  private final LiveConvenientBanner rootView;

  @NonNull
  public final LiveConvenientBanner convenientBanner;

  private LayoutLiveAdViewBinding(@NonNull LiveConvenientBanner rootView,
      @NonNull LiveConvenientBanner convenientBanner) {
    this.rootView = rootView;
    this.convenientBanner = convenientBanner;
  }

  @Override
  @NonNull
  public LiveConvenientBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that fit it, and the root is still
    // returned rather than the parent.
    View root = inflater.inflate(R.layout.layout_live_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveAdViewBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check turns a null root into a
    // NullPointerException carrying the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException, because this binding has
    // no missing-id path.
    LiveConvenientBanner convenientBanner = (LiveConvenientBanner) rootView;

    return new LayoutLiveAdViewBinding((LiveConvenientBanner) rootView, convenientBanner);
  }
}
