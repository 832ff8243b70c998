/*
 * Binds the control_imgtxtclickable layout, a RelativeLayout holding an image and two
 * ControlTextView children, to typed fields. inflate builds the tree and hands its root to bind.
 * bind looks up each child by id in turn and throws on the first absent one, so callers get either
 * a complete binding or an exception.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlImgtxtclickableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  public final ControlTextView txtValue;

  private ControlImgtxtclickableBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull ControlTextView txt, @NonNull ControlTextView txtValue) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlImgtxtclickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlImgtxtclickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent, and addView attaches it only
    // on request.
    View root = inflater.inflate(R.layout.control_imgtxtclickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlImgtxtclickableBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id still holding the id that was being searched for.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtValue;
      ControlTextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ControlImgtxtclickableBinding((RelativeLayout) rootView, img, txt, txtValue);
    }
    // The numeric id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
