/*
 * Holds the three ControlTextView children of the dialog_hello_pal_policy layout together with its
 * LinearLayout root. The inflate overloads build the view tree and defer to bind, which checks
 * tvText, viewAgree and viewDisagree in that order before constructing the binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogHelloPalPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView viewAgree;

  @NonNull
  public final ControlTextView viewDisagree;

  /**
   * Called only by bind after all three lookups returned a view, so every field is set and stays
   * fixed.
   */
  private DialogHelloPalPolicyBinding(@NonNull LinearLayout rootView, @NonNull ControlTextView tvText,
      @NonNull ControlTextView viewAgree, @NonNull ControlTextView viewDisagree) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewAgree = viewAgree;
    this.viewDisagree = viewDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelloPalPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, which leaves the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelloPalPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. A parent passed with
    // attachToParent false therefore still shapes the root's layout params without adding it.
    View root = inflater.inflate(R.layout.dialog_hello_pal_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelloPalPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If viewAgree is missing, the break skips the viewDisagree lookup, so id names viewAgree even
    // when both are absent.
    missingId: {
      id = R.id.tvText;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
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

      // The root must itself be a LinearLayout, or this cast fails even though every child was
      // found.
      return new DialogHelloPalPolicyBinding((LinearLayout) rootView, tvText, viewAgree,
          viewDisagree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
