/*
 * Holds typed references to the six child views of the control_momentinputcomment layout, whose
 * root must be a RelativeLayout. Either inflate overload builds the view tree and passes it to
 * bind. bind can also wrap a tree that already exists: it finds each child by id and then either
 * constructs the binding or throws. All fields are final and are set once in the private
 * constructor, so an instance always holds whatever views bind found.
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

public final class ControlMomentinputcommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of any other type
   * fails with ClassCastException instead of producing a binding.
   */
  private final RelativeLayout rootView;

  public final ImageView btnChangeInput;

  public final ControlTextView btnRecordAudio;

  public final ImageView btnSend;

  public final ImageView btnSmiles;

  public final ControlInputText editText;

  public final LinearLayout pnlInput;

  private ControlMomentinputcommentBinding(RelativeLayout rootView,
      ImageView btnChangeInput, ControlTextView btnRecordAudio,
      ImageView btnSend, ImageView btnSmiles,
      ControlInputText editText, LinearLayout pnlInput) {
    this.rootView = rootView;
    this.btnChangeInput = btnChangeInput;
    this.btnRecordAudio = btnRecordAudio;
    this.btnSend = btnSend;
    this.btnSmiles = btnSmiles;
    this.editText = editText;
    this.pnlInput = pnlInput;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static ControlMomentinputcommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlMomentinputcommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent, and that root is what bind receives. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.control_momentinputcomment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlMomentinputcommentBinding bind(View rootView) {
    int id;
    // Each step stores its id in id before searching. A null result breaks out of this labeled
    // block with id still set, so the error names the first missing view in the order listed here.
    missingId: {
      id = R.id.btnChangeInput;
      ImageView btnChangeInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnChangeInput == null) {
        break missingId;
      }

      id = R.id.btnRecordAudio;
      ControlTextView btnRecordAudio = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAudio == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnSmiles;
      ImageView btnSmiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSmiles == null) {
        break missingId;
      }

      id = R.id.editText;
      ControlInputText editText = (ControlInputText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new ControlMomentinputcommentBinding((RelativeLayout) rootView, btnChangeInput,
          btnRecordAudio, btnSend, btnSmiles, editText, pnlInput);
    }
    // Example: if btnSend is absent, the block exits after its check with id equal to
    // R.id.btnSend, getResourceName turns that into its full resource name, and the message names
    // that view; btnSmiles, editText and pnlInput are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
