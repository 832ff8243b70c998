/*
 * Binds dialog_medal_add_success, whose LinearLayout root holds three ImageViews and a
 * ControlTextView, tvAction. Both inflate overloads end in bind. bind checks ivCertification,
 * ivEnd, ivStart and tvAction in that order and throws NullPointerException naming the first one
 * absent, so construction happens only once all four are present.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogMedalAddSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ControlTextView tvAction;

  /**
   * All five references are final and set once here, so a binding always points at the views bind
   * found.
   */
  private DialogMedalAddSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCertification, @NonNull ImageView ivEnd, @NonNull ImageView ivStart,
      @NonNull ControlTextView tvAction) {
    this.rootView = rootView;
    this.ivCertification = ivCertification;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedalAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedalAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent by
    // hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_medal_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedalAddSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves the failed lookup's id ready
      // for the message below.
      id = R.id.ivCertification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      ImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout.
      return new DialogMedalAddSuccessBinding((LinearLayout) rootView, ivCertification, ivEnd,
          ivStart, tvAction);
    }
    // getResourceName gives the package-qualified name, e.g. "com.daltador.alive:id/tvAction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
