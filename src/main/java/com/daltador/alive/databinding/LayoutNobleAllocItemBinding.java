/*
 * Binds the layout_noble_alloc_item resource, whose root is a SquareFrameLayout holding one
 * ImageView and two ControlTextViews. inflate creates the tree and passes the root to bind. bind
 * resolves the three children by id, and getRoot hands back the root with its SquareFrameLayout
 * type.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class LayoutNobleAllocItemBinding implements ViewBinding {
  /**
   * getRoot returns this as a SquareFrameLayout, so callers need no cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvUse;

  private LayoutNobleAllocItemBinding(@NonNull SquareFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ControlTextView tvExpire,
      @NonNull ControlTextView tvUse) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvExpire = tvExpire;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNobleAllocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutNobleAllocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_noble_alloc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNobleAllocItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported below.
    int id;
    // The order is ivImage, tvExpire, tvUse. A root missing both text views reports only tvExpire,
    // because the block is left before tvUse is tried.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvUse;
      ControlTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Needs the root to be a SquareFrameLayout; any other root type throws ClassCastException
      // here.
      return new LayoutNobleAllocItemBinding((SquareFrameLayout) rootView, ivImage, tvExpire,
          tvUse);
    }
    // The id still holds the failed lookup's value, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
