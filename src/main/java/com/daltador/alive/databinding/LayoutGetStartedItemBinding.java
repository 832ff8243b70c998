/*
 * Binds layout_get_started_item, a LinearLayout root holding header and note text controls of type
 * ControlTextView. Both inflate overloads end in bind, which resolves txtHeader and then txtNote
 * by id and throws on the first missing one. The private constructor is reached only after both
 * lookups succeed.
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

public final class LayoutGetStartedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txtHeader;

  @NonNull
  public final ControlTextView txtNote;

  private LayoutGetStartedItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView txtHeader, @NonNull ControlTextView txtNote) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.txtNote = txtNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGetStartedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment, so the root is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGetStartedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_get_started_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGetStartedItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // On a break, id still holds the id that failed, and that is the name the message below
    // reports.
    missingId: {
      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.txtNote;
      ControlTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      return new LayoutGetStartedItemBinding((LinearLayout) rootView, txtHeader, txtNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
