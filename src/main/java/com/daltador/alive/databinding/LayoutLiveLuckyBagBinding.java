/*
 * Wraps the layout_live_lucky_bag view tree. bind finds the image view and the two text views
 * under a FrameLayout root and keeps them in final fields, while the inflate overloads create the
 * tree first and then call bind. A missing child stops bind with an exception naming it, so a
 * constructed binding never has a null view.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutLiveLuckyBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckyBag;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvTimer;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private LayoutLiveLuckyBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLuckyBag,
      @NonNull TextView tvRedPoint, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvRedPoint = tvRedPoint;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_lucky_bag, parent, false);
    if (attachToParent) {
      // The root is added after inflating instead of inflating with attachToRoot true, because
      // that form returns parent rather than the new root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckyBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run ivLuckyBag, tv_red_point, then tv_timer. With only tv_timer absent, the first two
    // lookups pass and the exception names tv_timer.
    missingId: {
      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new LayoutLiveLuckyBagBinding((FrameLayout) rootView, ivLuckyBag, tvRedPoint, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
