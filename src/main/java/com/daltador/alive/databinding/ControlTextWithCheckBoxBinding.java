/*
 * Binds the checkbox text row layout, a RelativeLayout root with three required children:
 * checkBox, imgValue and txtValue. inflate builds control_text_with_check_box and passes it to
 * bind. bind finds each child by id in that order and throws a NullPointerException naming the
 * first id not found. The returned instance holds final references, so the views it exposes stay
 * fixed for its lifetime.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlTextWithCheckBoxBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox checkBox;

  public final ImageView imgValue;

  public final ControlTextView txtValue;

  private ControlTextWithCheckBoxBinding(RelativeLayout rootView,
      CheckBox checkBox, ImageView imgValue,
      ControlTextView txtValue) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlTextWithCheckBoxBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlTextWithCheckBoxBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_text_with_check_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlTextWithCheckBoxBinding bind(View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves id set to the view just sought, so if imgValue and txtValue are
    // both absent the message names only imgValue.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imgValue;
      ImageView imgValue = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ControlTextWithCheckBoxBinding((RelativeLayout) rootView, checkBox, imgValue,
          txtValue);
    }
    // getResourceName gives the package:type/entry form, e.g. com.daltador.alive:id/checkBox,
    // which is what the message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
