/*
 * Gives typed access to the views of the dialog_set_address_debug layout, a CardView root holding
 * the edInput text field and the viewAction control. bind checks edInput, then viewAction, and
 * returns a binding only if both are found. inflate always routes through bind, so it fails in the
 * same way.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogSetAddressDebugBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView viewAction;

  private DialogSetAddressDebugBinding(@NonNull CardView rootView, @NonNull EditText edInput,
      @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetAddressDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetAddressDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_set_address_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetAddressDebugBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      // Both lookups passed here; casting the root to CardView fails with ClassCastException for
      // any other root type.
      return new DialogSetAddressDebugBinding((CardView) rootView, edInput, viewAction);
    }
    // A layout without edInput reports edInput even if viewAction is also absent, because the
    // lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
