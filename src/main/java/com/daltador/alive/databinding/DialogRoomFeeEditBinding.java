/*
 * Holds typed references to the views of the dialog_room_fee_edit layout: a LinearLayout root with
 * an EditText and three ControlTextView children. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or by calling bind on a view tree that is
 * already inflated. bind resolves every child by id before the constructor runs, so a returned
 * binding never holds a null view. getRoot returns the same root that was passed to bind.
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

public final class DialogRoomFeeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFeeLimit;

  @NonNull
  public final ControlTextView tvTitle;

  private DialogRoomFeeEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvFeeLimit,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.tvAction = tvAction;
    this.tvFeeLimit = tvFeeLimit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomFeeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomFeeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that suit it; attaching
    // is done separately below, and both paths end in the same bind call.
    View root = inflater.inflate(R.layout.dialog_room_fee_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomFeeEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the id that failed; for example, if edInput is found but tvAction is not, id equals
    // R.id.tvAction there.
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

      id = R.id.tvFeeLimit;
      ControlTextView tvFeeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeLimit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRoomFeeEditBinding((LinearLayout) rootView, edInput, tvAction, tvFeeLimit,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
