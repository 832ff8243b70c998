/*
 * Binds the layout_pager_get_started hierarchy, a RelativeLayout root with a ControlViewPager, a
 * paging-dots LinearLayout and a RelativeLayout named pnlImages, to final fields. Inflation and
 * binding are split: inflate creates the root and may attach it, then bind resolves the three
 * children and fails on the first absent one.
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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class LayoutPagerGetStartedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  /**
   * Found by id beneath the root, so it is a separate RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout pnlImages;

  private LayoutPagerGetStartedBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pager, @NonNull LinearLayout pagingDotsPanel,
      @NonNull RelativeLayout pnlImages) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagingDotsPanel = pagingDotsPanel;
    this.pnlImages = pnlImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent through addView, so parent must then
   * be non-null.
   */
  @NonNull
  public static LayoutPagerGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pager_get_started, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerGetStartedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go pager, pagingDotsPanel, pnlImages; if both pager and pnlImages were absent, only
    // pager would be reported, because the first break ends the search.
    missingId: {
      id = R.id.pager;
      ControlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pagingDotsPanel;
      LinearLayout pagingDotsPanel = ViewBindings.findChildViewById(rootView, id);
      if (pagingDotsPanel == null) {
        break missingId;
      }

      id = R.id.pnlImages;
      RelativeLayout pnlImages = ViewBindings.findChildViewById(rootView, id);
      if (pnlImages == null) {
        break missingId;
      }

      return new LayoutPagerGetStartedBinding((RelativeLayout) rootView, pager, pagingDotsPanel,
          pnlImages);
    }
    // id is whatever the failed step assigned, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
