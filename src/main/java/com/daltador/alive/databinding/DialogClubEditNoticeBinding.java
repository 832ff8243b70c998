/*
 * Binds a layout rooted at a CardView to its EditText and its ControlTextView. The inflate
 * overloads create the tree from dialog_club_edit_notice and hand it to bind. bind finds both
 * children by id, or throws a NullPointerException naming the first one it cannot find.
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

public final class DialogClubEditNoticeBinding implements ViewBinding {
  private final CardView rootView;

  public final EditText edInput;

  public final ControlTextView viewAction;

  /**
   * Reached only through bind, so both child fields are set and non-null.
   */
  private DialogClubEditNoticeBinding(CardView rootView, @NonNull EditText edInput,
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
  public static DialogClubEditNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubEditNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_club_edit_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubEditNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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

      // Throws ClassCastException when the root is not a CardView.
      return new DialogClubEditNoticeBinding((CardView) rootView, edInput, viewAction);
    }
    // If edInput is present but viewAction is absent, id holds R.id.viewAction, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
