/*
 * Binds the layout_club_decline_footer resource to its LinearLayout root and a single
 * ControlTextView, tvText. inflate builds the tree, and bind fetches tvText by id, throwing
 * NullPointerException with its resource name when it cannot be found.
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

public final class LayoutClubDeclineFooterBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  private LayoutClubDeclineFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubDeclineFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubDeclineFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView attaches afterwards only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_club_decline_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubDeclineFooterBinding bind(@NonNull View rootView) {
    // There is one required view, so a single null check replaces the labelled break block; the
    // cast below throws ClassCastException for a non-LinearLayout root.
    int id = R.id.tvText;
    ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutClubDeclineFooterBinding((LinearLayout) rootView, tvText);
  }
}
