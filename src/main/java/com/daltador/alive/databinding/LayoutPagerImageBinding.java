/*
 * Binds the layout_pager_image hierarchy to fields: a ControlViewPager and a paging-dots
 * LinearLayout looked up by id, plus pnlPaging, which is the RelativeLayout root itself. bind
 * performs the two lookups and reuses the root for the third field. If either lookup returns null,
 * it throws naming the missing id.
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

public final class LayoutPagerImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  /**
   * Holds the same object as rootView, so changes made through pnlPaging and through getRoot() act
   * on one view.
   */
  @NonNull
  public final RelativeLayout pnlPaging;

  private LayoutPagerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pager, @NonNull LinearLayout pagingDotsPanel,
      @NonNull RelativeLayout pnlPaging) {
    this.rootView = rootView;
    this.pager = pager;
    this.pagingDotsPanel = pagingDotsPanel;
    this.pnlPaging = pnlPaging;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerImageBinding bind(@NonNull View rootView) {
    int id;
    // Only pager and pagingDotsPanel can break out of this block; pnlPaging needs no lookup and
    // cannot be missing.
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

      // The root is used directly rather than searched for, which is why no null check follows; a
      // root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout pnlPaging = (RelativeLayout) rootView;

      return new LayoutPagerImageBinding((RelativeLayout) rootView, pager, pagingDotsPanel,
          pnlPaging);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
