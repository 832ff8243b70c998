/*
 * Wraps the messages container layout, whose root LinearLayout is itself the container. bind does
 * no child lookup: it stores the same view as both rootView and messageContainer. The inflate
 * overloads read the layout resource and pass the root straight to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutMessagesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout messageContainer;

  private LayoutMessagesContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout messageContainer) {
    this.rootView = rootView;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessagesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the container is returned unattached and its layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessagesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The addView below attaches the root and fails if
    // parent is null.
    View root = inflater.inflate(R.layout.layout_messages_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessagesContainerBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check turns a null argument into a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done because the container is the root itself. getRoot() and messageContainer
    // therefore return one object, and a view that is not a LinearLayout fails this cast.
    LinearLayout messageContainer = (LinearLayout) rootView;

    return new LayoutMessagesContainerBinding((LinearLayout) rootView, messageContainer);
  }
}
