/*
 * Binds the dialog_attention_edit layout to its LinearLayout root and three children: an EditText,
 * an ImageView and a ControlTextView. inflate loads the layout detached, optionally attaches it,
 * then passes it to bind. bind resolves the three children in order and either builds the instance
 * or throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogAttentionEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ControlTextView tvApply;

  private DialogAttentionEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edInput,
      @NonNull ImageView ivClose, @NonNull ControlTextView tvApply) {
    // Each assignment happens once here; the fields are final, so a binding always points at the
    // views bind found.
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAttentionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is created without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAttentionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new view rather than parent, which
    // bind then needs.
    View root = inflater.inflate(R.layout.dialog_attention_edit, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAttentionEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the ID that failed. The error therefore names the earliest absent view
    // in the order edInput, ivClose, tvApply: for example, ivClose when both it and tvApply are
    // missing.
    missingId: {
      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvApply;
      ControlTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new DialogAttentionEditBinding((LinearLayout) rootView, edInput, ivClose, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
