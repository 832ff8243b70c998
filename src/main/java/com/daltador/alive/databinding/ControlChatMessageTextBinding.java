/*
 * Wraps a layout whose root is itself a ControlTextView, so binding needs no child lookup: inflate
 * builds the view, optionally adds it to a parent, and bind casts that same root into both
 * rootView and txtMessageText.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatMessageTextBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  /**
   * This is the same object as rootView, because the layout's only view is the text control.
   */
  @NonNull
  public final ControlTextView txtMessageText;

  private ControlChatMessageTextBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView txtMessageText) {
    this.rootView = rootView;
    this.txtMessageText = txtMessageText;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters, while the
    // explicit addView below controls attachment; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.control_chat_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatMessageTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied root is any other view type.
    ControlTextView txtMessageText = (ControlTextView) rootView;

    return new ControlChatMessageTextBinding((ControlTextView) rootView, txtMessageText);
  }
}
