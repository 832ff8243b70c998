/*
 * Binds the layout_moment_info_comment_all hierarchy, a LinearLayout root with one
 * ControlTextView, to a typed field. Both inflate overloads pass the inflated root to bind, which
 * resolves tvCommentAll once, so a binding exists only when that view was found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutMomentInfoCommentAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCommentAll;

  private LayoutMomentInfoCommentAllBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCommentAll) {
    this.rootView = rootView;
    this.tvCommentAll = tvCommentAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentInfoCommentAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentInfoCommentAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; the root is attached by addView below, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_moment_info_comment_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentInfoCommentAllBinding bind(@NonNull View rootView) {
    // Looks up the required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvCommentAll;
      ControlTextView tvCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAll == null) {
        break missingId;
      }

      // The root is stored through a cast; a root of another type throws ClassCastException here
      // after the child lookup has already succeeded.
      return new LayoutMomentInfoCommentAllBinding((LinearLayout) rootView, tvCommentAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tvCommentAll absent, id still equals R.id.tvCommentAll when the block exits, so
    // getResourceName turns that int back into its package:type/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
