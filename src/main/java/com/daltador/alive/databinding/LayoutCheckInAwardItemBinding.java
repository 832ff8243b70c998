/*
 * Binds one check-in award item, a FrameLayout root holding an image, a background view and three
 * text views for beans, day and expiry. Both inflate forms end in bind, which returns a holder
 * only when all five children are found, and throws otherwise.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutCheckInAwardItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvBeans;

  @NonNull
  public final ControlTextView tvDay;

  @NonNull
  public final ControlTextView tvExpire;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewBackground;

  private LayoutCheckInAwardItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvBeans, @NonNull ControlTextView tvDay,
      @NonNull ControlTextView tvExpire, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBeans = tvBeans;
    this.tvDay = tvDay;
    this.tvExpire = tvExpire;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckInAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckInAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the branch below controls attachment; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_check_in_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckInAwardItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, ivImage first and viewBackground last; when several are missing,
    // the exception names only the earliest.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvBeans;
      ControlTextView tvBeans = ViewBindings.findChildViewById(rootView, id);
      if (tvBeans == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      // Any view type with this id passes, since the target here is View.
      id = R.id.viewBackground;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new LayoutCheckInAwardItemBinding((FrameLayout) rootView, ivImage, tvBeans, tvDay,
          tvExpire, viewBackground);
    }
    // id here is whichever lookup broke out of the block, so a missing tvDay reports a name ending
    // in id/tvDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
