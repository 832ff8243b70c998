/*
 * Gives typed access to a LinearLayout-rooted layout with three ControlTextView children and a
 * FrameLayout named webContainer. An inflate overload builds the tree from dialog_club_policy,
 * optionally attaches it, and calls bind. bind searches for the four children in a fixed order and
 * builds the object only when all of them exist. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogClubPolicyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView tvTimer;

  public final ControlTextView viewAgree;

  public final ControlTextView viewDisagree;

  public final FrameLayout webContainer;

  /**
   * Private, so an instance exists only after bind has found all four children.
   */
  private DialogClubPolicyBinding(LinearLayout rootView, @NonNull ControlTextView tvTimer,
      @NonNull ControlTextView viewAgree, @NonNull ControlTextView viewDisagree,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.tvTimer = tvTimer;
    this.viewAgree = viewAgree;
    this.viewDisagree = viewDisagree;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added explicitly when asked; attachToParent true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_club_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // findChildViewById searches below the root only, so the root never matches an id itself.
    missingId: {
      id = R.id.tvTimer;
      ControlTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewAgree;
      ControlTextView viewAgree = ViewBindings.findChildViewById(rootView, id);
      if (viewAgree == null) {
        break missingId;
      }

      id = R.id.viewDisagree;
      ControlTextView viewDisagree = ViewBindings.findChildViewById(rootView, id);
      if (viewDisagree == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogClubPolicyBinding((LinearLayout) rootView, tvTimer, viewAgree, viewDisagree,
          webContainer);
    }
    // The lookups stop at the first absent child. If viewAgree and webContainer are both missing,
    // the message names viewAgree alone, and webContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
