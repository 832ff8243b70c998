/*
 * Gives typed access to the layout_rank_club_item_footer layout: a FrameLayout root with one
 * TextView, tvShowLimit. inflate builds the layout and hands its root to bind. bind looks up the
 * single child and either throws with its resource name or returns the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRankClubItemFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShowLimit;

  private LayoutRankClubItemFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvShowLimit) {
    this.rootView = rootView;
    this.tvShowLimit = tvShowLimit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is added to it below
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rank_club_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankClubItemFooterBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block. A failed lookup throws at once,
    // naming tvShowLimit.
    int id = R.id.tvShowLimit;
    TextView tvShowLimit = ViewBindings.findChildViewById(rootView, id);
    if (tvShowLimit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutRankClubItemFooterBinding((FrameLayout) rootView, tvShowLimit);
  }
}
