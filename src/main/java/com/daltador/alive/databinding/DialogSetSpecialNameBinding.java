/*
 * Gives typed access to the views of the dialog_set_special_name layout: a CardView root, an
 * EditText edInput and a ControlTextView viewAction. Each inflate overload ends in bind, which
 * finds the two children in that order and either wraps them with the root or throws naming the
 * first one missing.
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

public final class DialogSetSpecialNameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView viewAction;

  private DialogSetSpecialNameBinding(@NonNull CardView rootView, @NonNull EditText edInput,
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
  public static DialogSetSpecialNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the returned root
    // has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetSpecialNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_special_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetSpecialNameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.edInput;
      // findChildViewById returns the view typed to the variable, so a view with this ID that is
      // not an EditText makes the assignment throw ClassCastException.
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      return new DialogSetSpecialNameBinding((CardView) rootView, edInput, viewAction);
    }
    // id is the ID of the lookup that broke out, e.g. R.id.viewAction when only edInput was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
