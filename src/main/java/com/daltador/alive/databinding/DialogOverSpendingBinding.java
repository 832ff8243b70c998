/*
 * Binds the dialog_over_spending layout, a FrameLayout root with a single required child, the
 * ControlTextView tvYes. inflate produces the root and bind finds that child, throwing if it is
 * absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogOverSpendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView tvYes;

  /**
   * Private, so instances come only from bind once tvYes has been found.
   */
  private DialogOverSpendingBinding(@NonNull FrameLayout rootView, @NonNull ControlTextView tvYes) {
    this.rootView = rootView;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOverSpendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOverSpendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The root is added to parent only when asked, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_over_spending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOverSpendingBinding bind(@NonNull View rootView) {
    // With one lookup there is no labeled block; the missing case throws directly here.
    int id = R.id.tvYes;
    ControlTextView tvYes = ViewBindings.findChildViewById(rootView, id);
    if (tvYes == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // ClassCastException if the root view is not a FrameLayout.
    return new DialogOverSpendingBinding((FrameLayout) rootView, tvYes);
  }
}
