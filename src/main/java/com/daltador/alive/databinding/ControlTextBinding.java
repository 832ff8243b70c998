/*
 * Binds the text control layout, a RelativeLayout root holding one required ControlTextView child,
 * txtValue. inflate builds control_text and passes it to bind, which looks up txtValue by id under
 * the root. If the child is absent, bind throws a NullPointerException carrying the resource name
 * of the missing id, such as com.daltador.alive:id/txtValue.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTextBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ControlTextView txtValue;

  private ControlTextBinding(RelativeLayout rootView,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.txtValue = txtValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTextBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.txtValue;
      // The cast assumes the view under this id is a ControlTextView; any other widget type throws
      // ClassCastException.
      ControlTextView txtValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The root is cast only after the child was found, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ControlTextBinding((RelativeLayout) rootView, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
