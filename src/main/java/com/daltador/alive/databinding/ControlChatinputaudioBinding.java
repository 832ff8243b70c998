/*
 * Binds the chat audio input layout, a RelativeLayout root with six required children, and exposes
 * each as a typed field. Use inflate to create and bind in one step, or bind to wrap a view
 * already inflated from the same layout; both yield the same fully checked object.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlChatinputaudioBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so this id must sit on a RelativeLayout in the layout, not on an
   * image or text view.
   */
  public final RelativeLayout btnRecordAudio;

  public final ControlInputText editText;

  public final ImageView imgRecordAudio;

  public final LinearLayout pnlInput;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  public final View topLine;

  public final ControlTextView txtRecordAudio;

  private ControlChatinputaudioBinding(RelativeLayout rootView,
      RelativeLayout btnRecordAudio, ControlInputText editText,
      ImageView imgRecordAudio, LinearLayout pnlInput, View topLine,
      ControlTextView txtRecordAudio) {
    this.rootView = rootView;
    this.btnRecordAudio = btnRecordAudio;
    this.editText = editText;
    this.imgRecordAudio = imgRecordAudio;
    this.pnlInput = pnlInput;
    this.topLine = topLine;
    this.txtRecordAudio = txtRecordAudio;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlChatinputaudioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root comes back detached even when a parent is given, and the
   * caller decides when to add it.
   */
  public static ControlChatinputaudioBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.control_chatinputaudio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in declaration order and stops at the first absent one, so the exception
   * names only that id. For example, with both imgRecordAudio and topLine missing, only
   * imgRecordAudio is reported.
   */
  public static ControlChatinputaudioBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnRecordAudio;
      RelativeLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.imgRecordAudio;
      ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgRecordAudio == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      // topLine is looked up as a plain View, so only its absence can fail this step.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.txtRecordAudio;
      ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordAudio == null) {
        break missingId;
      }

      // The cast runs last, so a root of another type passes every child check and then throws
      // ClassCastException.
      return new ControlChatinputaudioBinding((RelativeLayout) rootView, btnRecordAudio, editText,
          imgRecordAudio, pnlInput, topLine, txtRecordAudio);
    }
    // Builds the error text from the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
