/*
 * Binds the dialog_room_exit_action layout, a LinearLayout root with two ImageWithTextView
 * children, to the fields imgTxtExit and imgTxtKeep. inflate hands the root to bind, which checks
 * imgTxtExit then imgTxtKeep and throws naming the first absent id.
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
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class DialogRoomExitActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithTextView imgTxtExit;

  @NonNull
  public final ImageWithTextView imgTxtKeep;

  /**
   * Private, and bind is the only caller, so both fields are non-null once an instance exists.
   */
  private DialogRoomExitActionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageWithTextView imgTxtExit, @NonNull ImageWithTextView imgTxtKeep) {
    this.rootView = rootView;
    this.imgTxtExit = imgTxtExit;
    this.imgTxtKeep = imgTxtKeep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomExitActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomExitActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_exit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomExitActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.imgTxtExit;
      ImageWithTextView imgTxtExit = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtExit == null) {
        break missingId;
      }

      id = R.id.imgTxtKeep;
      ImageWithTextView imgTxtKeep = ViewBindings.findChildViewById(rootView, id);
      if (imgTxtKeep == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. With both children present, this cast is the only
      // remaining way for bind to fail.
      return new DialogRoomExitActionBinding((LinearLayout) rootView, imgTxtExit, imgTxtKeep);
    }
    // If neither child is present, imgTxtExit is named because the block breaks at its check
    // before imgTxtKeep is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
