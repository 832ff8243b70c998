/*
 * Maps the dialog_room_notice_edit layout to typed fields: a LinearLayout root with an EditText
 * and two ControlTextView children. inflate builds the views and hands the root to bind. bind
 * finds edInput, tvAction and tvLimit in that order and returns a binding only when all three
 * exist; otherwise it throws, naming the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogRoomNoticeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain EditText; the binding sets no listener or filter on it.
   */
  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvLimit;

  private DialogRoomNoticeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvLimit) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvAction = tvAction;
    this.tvLimit = tvLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only shapes layout params, and attachToParent true
    // needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.dialog_room_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomNoticeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If edInput is missing, the search stops at once, so tvAction and tvLimit are not checked and
    // the message names edInput.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      ControlTextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRoomNoticeEditBinding((LinearLayout) rootView, edInput, tvAction, tvLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
