/*
 * Binds the text comment cell, a RelativeLayout with close and repeat buttons, two EditText
 * fields, an input panel, a translation panel, a progress bar and a header. Both inflate overloads
 * create the layout and pass its root to bind, and bind also accepts a view inflated elsewhere.
 * bind resolves the eight children in sequence and constructs the binding only after each one is
 * found. Callers then work with the public fields, which stay fixed to those views. Any missing
 * child makes bind throw instead of returning a partially filled binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutCellCommentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnRepeat;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText editTextTransaltion;

  @NonNull
  public final RelativeLayout pnlInput;

  @NonNull
  public final RelativeLayout pnlTextTranslation;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ControlTextView txtHeader;

  private LayoutCellCommentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnClose, @NonNull ImageView btnRepeat, @NonNull EditText editText,
      @NonNull EditText editTextTransaltion, @NonNull RelativeLayout pnlInput,
      @NonNull RelativeLayout pnlTextTranslation, @NonNull ProgressBar progress,
      @NonNull ControlTextView txtHeader) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRepeat = btnRepeat;
    this.editText = editText;
    this.editTextTransaltion = editTextTransaltion;
    this.pnlInput = pnlInput;
    this.pnlTextTranslation = pnlTextTranslation;
    this.progress = progress;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCellCommentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCellCommentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns this cell's root rather than the parent, which bind requires;
    // attaching is done explicitly below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_cell_comment_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCellCommentTextBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below jumps past the return to the error path, and id then names the
    // view that was not found, because each assignment to id comes just before its lookup.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnRepeat;
      ImageView btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.editText;
      // The cast to EditText happens at this assignment, so a view with this id of any other class
      // throws ClassCastException here rather than reaching the null check.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.editTextTransaltion;
      EditText editTextTransaltion = ViewBindings.findChildViewById(rootView, id);
      if (editTextTransaltion == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      RelativeLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlTextTranslation;
      RelativeLayout pnlTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (pnlTextTranslation == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txtHeader;
      ControlTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after every child has been found,
      // so a root of another class throws ClassCastException here.
      return new LayoutCellCommentTextBinding((RelativeLayout) rootView, btnClose, btnRepeat,
          editText, editTextTransaltion, pnlInput, pnlTextTranslation, progress, txtHeader);
    }
    // For example, if progress is absent, id still holds R.id.progress and getResourceName turns
    // it into the package:id/progress form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
