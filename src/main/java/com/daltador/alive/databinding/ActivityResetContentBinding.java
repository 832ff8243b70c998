/*
 * Binds the reset layout's views: two ControlTextViews, an ImageView, a RelativeLayout panel and
 * an HPControlSpriteAnimator, plus the RelativeLayout root. Both inflate overloads create the view
 * tree and hand it to bind. bind looks up each child by ID in a fixed order and either builds the
 * binding or throws, naming the first view not found. The fields are assigned once in the
 * constructor and never change.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class ActivityResetContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlTextView btnOk;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final RelativeLayout pnlRoot;

  @NonNull
  public final HPControlSpriteAnimator progress;

  @NonNull
  public final ControlTextView textView;

  private ActivityResetContentBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlTextView btnOk, @NonNull ImageView imageView,
      @NonNull RelativeLayout pnlContent, @NonNull RelativeLayout pnlRoot,
      @NonNull HPControlSpriteAnimator progress, @NonNull ControlTextView textView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageView = imageView;
    this.pnlContent = pnlContent;
    this.pnlRoot = pnlRoot;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching, so bind runs against the detached tree. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_reset_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups run in this order. If btnOk is present but imageView is absent, id ends as
      // R.id.imageView, only that name is reported, and later views are not checked.
      id = R.id.btnOk;
      ControlTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      RelativeLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      // The root doubles as pnlRoot, so the root view must be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout pnlRoot = (RelativeLayout) rootView;

      id = R.id.progress;
      HPControlSpriteAnimator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      ControlTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityResetContentBinding((RelativeLayout) rootView, btnOk, imageView,
          pnlContent, pnlRoot, progress, textView);
    }
    // getResourceName turns the numeric ID back into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
