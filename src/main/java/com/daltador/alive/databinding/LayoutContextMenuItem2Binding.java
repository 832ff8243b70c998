/*
 * Holds the icon and label of the layout_context_menu_item2 layout under a LinearLayout root. Both
 * inflate overloads end in bind, which looks up img and then txt by id. The first one missing
 * stops the search, and its resource name goes into a thrown NullPointerException. A binding is
 * built only when both children exist, so img and txt are never null on a returned instance.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutContextMenuItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * This is the label view of the custom ControlTextView type, and bind requires the view under
   * R.id.txt to be of that type or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final ControlTextView txt;

  private LayoutContextMenuItem2Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextMenuItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextMenuItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_context_menu_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextMenuItem2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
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

      return new LayoutContextMenuItem2Binding((LinearLayout) rootView, img, txt);
    }
    // If img is missing, id stays R.id.img and txt is never looked up. If only txt is missing, the
    // message names txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
