/*
 * Binds layout_live_language_filter_item, a FrameLayout root with a country image and a
 * ControlTextView text. inflate creates the views and passes the root to bind. bind resolves both
 * children by id before constructing the binding, or throws for the first one that is absent.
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

public final class LayoutLiveLanguageFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Only bind calls this constructor, after both children were found, so the public fields are
   * never null.
   */
  private LayoutLiveLanguageFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCountry, @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is neither given parent-derived layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call below does it, so parent must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_live_language_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLanguageFilterItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    // If ivCountry is missing, the block is left before tvText is looked up, so the message always
    // names the first absent view in this order.
    missingId: {
      id = R.id.ivCountry;
      ImageView ivCountry = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.tvText;
      ControlTextView tvText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutLiveLanguageFilterItemBinding((FrameLayout) rootView, ivCountry, tvText);
    }
    // getResourceName maps the id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
