/*
 * Binds R.layout.layout_live_chests_bag, whose FrameLayout root holds one ImageView and one
 * TextView, to typed fields. inflate passes the inflated root to bind. bind requires both children
 * and throws NullPointerException naming whichever one is absent first.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutLiveChestsBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLuckyBag;

  /**
   * The layout id for this view is tv_timer, while the field is named tvTimer, so a search of the
   * resources for tvTimer finds nothing.
   */
  @NonNull
  public final TextView tvTimer;

  private LayoutLiveChestsBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLuckyBag,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivLuckyBag = ivLuckyBag;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveChestsBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChestsBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. If attaching is asked for, addView
    // does it, and addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_chests_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChestsBagBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id keeps the last one tried for the error message.
    int id;
    missingId: {
      id = R.id.ivLuckyBag;
      ImageView ivLuckyBag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBag == null) {
        break missingId;
      }

      // If ivLuckyBag was found but this lookup fails, id holds R.id.tv_timer and the message
      // names tv_timer.
      id = R.id.tv_timer;
      TextView tvTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new LayoutLiveChestsBagBinding((FrameLayout) rootView, ivLuckyBag, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
