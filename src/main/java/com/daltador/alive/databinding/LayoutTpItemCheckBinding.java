/*
 * Binds a LinearLayout row holding a ToggleButton, an ImageView and a ControlTextView, exposed as
 * chkButton, img and txt. The inflate overloads read layout_tp_item_check and pass its root to
 * bind. bind finds the three children in that order and builds the binding only when all are
 * present; otherwise it throws with the first missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTpItemCheckBinding implements ViewBinding {
  /**
   * Looked up first by bind, so if the layout lacks it, no other view is checked.
   */
  @NonNull
  public final ToggleButton chkButton;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ControlTextView txt;

  @NonNull
  private final LinearLayout rootView;

  private LayoutTpItemCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton chkButton, @NonNull ImageView img, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.chkButton = chkButton;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root its layout params without attaching it; addView
    // attaches it only when the flag is true.
    View root = inflater.inflate(R.layout.layout_tp_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpItemCheckBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id for the error below.
    int id;
    // With chkButton and img found but txt missing, id ends as R.id.txt at the break and the error
    // names that view.
    missingId: {
      id = R.id.chkButton;
      ToggleButton chkButton = ViewBindings.findChildViewById(rootView, id);
      if (chkButton == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutTpItemCheckBinding((LinearLayout) rootView, chkButton, img, txt);
    }
    // The message uses the resource name of the last id assigned, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
