/*
 * Binds the simple chat item layout, a single TextView root with no named child, so getRoot is the
 * only way this binding reaches the view. inflate builds control_txt_chat_item_simple and passes
 * it to bind, which rejects null and casts the view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class ControlTxtChatItemSimpleBinding implements ViewBinding {
  private final TextView rootView;

  private ControlTxtChatItemSimpleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ControlTxtChatItemSimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTxtChatItemSimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_txt_chat_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTxtChatItemSimpleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ControlTxtChatItemSimpleBinding((TextView) rootView);
  }
}
