/*
 * Binds the chat text input layout to five required children held alongside its RelativeLayout
 * root. inflate builds the tree from the layout resource and passes its root to bind, which
 * verifies each child before the private constructor stores them.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlChatinputtextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView btnSend;

  /**
   * The audio binding also has an editText of this type; each binding's bind looks it up only
   * under its own rootView.
   */
  public final ControlInputText editText;

  public final LinearLayout pnlInput;

  /**
   * pnlInputText and pnlInput are separate ids typed RelativeLayout and LinearLayout; if the
   * layout swapped these types, the assignments in bind would throw ClassCastException.
   */
  public final RelativeLayout pnlInputText;

  public final View topLine;

  private ControlChatinputtextBinding(RelativeLayout rootView, ImageView btnSend,
      ControlInputText editText, LinearLayout pnlInput,
      RelativeLayout pnlInputText, View topLine) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editText = editText;
    this.pnlInput = pnlInput;
    this.pnlInputText = pnlInputText;
    this.topLine = topLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  public static ControlChatinputtextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlChatinputtextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the layout root; attaching happens in the next step only when
    // asked.
    View root = inflater.inflate(R.layout.control_chatinputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnSend, editText, pnlInput, pnlInputText and topLine in that order; the first one that
   * is absent is the one reported.
   */
  public static ControlChatinputtextBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnSend;
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.pnlInputText;
      RelativeLayout pnlInputText = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputText == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Only reached once all five children are non-null; the root must also be a RelativeLayout
      // for this cast to succeed.
      return new ControlChatinputtextBinding((RelativeLayout) rootView, btnSend, editText, pnlInput,
          pnlInputText, topLine);
    }
    // id was last set to the failing lookup's id, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
