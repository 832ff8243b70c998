/*
 * Binds the control_notificationsound layout, whose root must be a LinearLayout. It exposes a play
 * ImageView, a name text view and a check ImageView. inflate builds the tree and calls bind. bind
 * looks up the three ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlNotificationsoundBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root of a type other than LinearLayout fails with ClassCastException in
   * bind.
   */
  private final LinearLayout rootView;

  public final ImageView btnPlay;

  public final ControlTextView txtName;

  public final ImageView viewCheck;

  private ControlNotificationsoundBinding(LinearLayout rootView,
      ImageView btnPlay, ControlTextView txtName, ImageView viewCheck) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.txtName = txtName;
    this.viewCheck = viewCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ControlNotificationsoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlNotificationsoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root, not the parent, is bound; attachment is done separately
    // below.
    View root = inflater.inflate(R.layout.control_notificationsound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlNotificationsoundBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still holding that view's id for the error message.
    missingId: {
      id = R.id.btnPlay;
      ImageView btnPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      ImageView viewCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      // Reached only when btnPlay, txtName and viewCheck were all found.
      return new ControlNotificationsoundBinding((LinearLayout) rootView, btnPlay, txtName,
          viewCheck);
    }
    // Example: if viewCheck is missing, id equals R.id.viewCheck here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
