/*
 * Binds the control_chatcell_date_line layout, whose LinearLayout root holds a single
 * ControlTextView exposed as txt. inflate creates the tree, and bind resolves txt before
 * constructing the instance.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellDateLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView txt;

  private ControlChatcellDateLineBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellDateLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellDateLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only supplies layout params; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.control_chatcell_date_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellDateLineBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, it is reported by its ID.
    int id;
    // If txt is absent, the break skips the return, and id still names txt for the message below.
    missingId: {
      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the layout root is not a LinearLayout.
      return new ControlChatcellDateLineBinding((LinearLayout) rootView, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
