/*
 * Wraps the visitor-lock layout, whose FrameLayout root holds a circular avatar image and a text
 * view, so callers reach both children through typed fields instead of repeated lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind can also be called on a view
 * inflated elsewhere. It resolves each child by ID and throws if any child is absent, so every
 * public field is non-null once an instance exists.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class LayoutVisitorLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ControlTextView tvNum;

  private LayoutVisitorLockBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ControlTextView tvNum) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVisitorLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVisitorLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached. Passing parent still lets the inflater use the
    // parent's layout params for the root. The explicit addView below then attaches it only on
    // request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_visitor_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVisitorLockBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after any break out of the labeled
    // block it names exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new LayoutVisitorLockBinding((FrameLayout) rootView, ivAvatar, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
