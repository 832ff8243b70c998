/*
 * Binds layout_sign_in_award_item: two ImageViews, two ControlTextViews and a plain View under a
 * FrameLayout root. bind checks ivImage, ivMask, tvDay, tvPropCount and viewBackground in that
 * order. It breaks out at the first missing one, so the thrown NullPointerException names its
 * resource; otherwise all five go into final fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutSignInAwardItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivImage;

  public final ImageView ivMask;

  public final ControlTextView tvDay;

  public final ControlTextView tvPropCount;

  /**
   * This is typed as a plain View, so callers get only View methods on it unless they cast.
   */
  public final View viewBackground;

  private LayoutSignInAwardItemBinding(FrameLayout rootView, ImageView ivImage,
      ImageView ivMask, ControlTextView tvDay,
      ControlTextView tvPropCount, View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivMask = ivMask;
    this.tvDay = tvDay;
    this.tvPropCount = tvPropCount;
    this.viewBackground = viewBackground;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutSignInAwardItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSignInAwardItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind always receives the item root. When attachToParent is true, the view
    // is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_sign_in_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSignInAwardItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivMask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      // Worked case: ivImage and ivMask are found but tvDay is absent, so id is R.id.tvDay at the
      // break, and tvPropCount and viewBackground are never searched.
      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvPropCount;
      ControlTextView tvPropCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPropCount == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new LayoutSignInAwardItemBinding((FrameLayout) rootView, ivImage, ivMask, tvDay,
          tvPropCount, viewBackground);
    }
    // id holds the value set just before the failed lookup, so the name matches the view that is
    // actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
