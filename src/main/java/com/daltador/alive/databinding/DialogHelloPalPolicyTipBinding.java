/*
 * Binds the dialog_hello_pal_policy_tip layout, a LinearLayout root with the same three
 * ControlTextView ids as the policy dialog binding: tvText, viewAgree and viewDisagree. Inflation
 * always passes through bind, which resolves each id in order and builds the binding only once all
 * three are present.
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

public final class DialogHelloPalPolicyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvText;

  @NonNull
  public final ControlTextView viewAgree;

  @NonNull
  public final ControlTextView viewDisagree;

  /**
   * Private, so instances come only from bind, and the views stored are the ones bind found under
   * the passed root.
   */
  private DialogHelloPalPolicyTipBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvText, @NonNull ControlTextView viewAgree,
      @NonNull ControlTextView viewDisagree) {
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
  public static DialogHelloPalPolicyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelloPalPolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hello_pal_policy_tip, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent has to be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelloPalPolicyTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // For example, a layout lacking tvText breaks out at the first check, so viewAgree and
    // viewDisagree are never looked up and the message names tvText.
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

      // Casting the root last means a root that is not a LinearLayout fails with
      // ClassCastException after all three children were found.
      return new DialogHelloPalPolicyTipBinding((LinearLayout) rootView, tvText, viewAgree,
          viewDisagree);
    }
    // getResourceName maps the int id back to its package:id/entry name for the exception text. A
    // missing view ends in a thrown NullPointerException, never in a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
