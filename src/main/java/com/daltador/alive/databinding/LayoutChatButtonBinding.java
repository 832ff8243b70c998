/*
 * Binds the chat button layout, whose root view is itself the only bound view, so no child lookup
 * happens and nothing can be reported missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChatButtonBinding implements ViewBinding {
  @NonNull
  private final ControlTextView rootView;

  /**
   * Same object as rootView; the layout exposes the root under this name too.
   */
  @NonNull
  public final ControlTextView btnView;

  private LayoutChatButtonBinding(@NonNull ControlTextView rootView,
      @NonNull ControlTextView btnView) {
    this.rootView = rootView;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public ControlTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attachToParent true requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatButtonBinding bind(@NonNull View rootView) {
    // Explicit check, since the annotation alone does not stop a null argument at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ControlTextView throws ClassCastException here.
    ControlTextView btnView = (ControlTextView) rootView;

    return new LayoutChatButtonBinding((ControlTextView) rootView, btnView);
  }
}
