/*
 * Wraps the control_freechatitemsimple layout, a FrameLayout whose one required child is the image
 * imgAva. It is created through inflate or bind, which checks for that child and throws if it is
 * absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class ControlFreechatitemsimpleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imgAva;

  private ControlFreechatitemsimpleBinding(FrameLayout rootView,
      ImageView imgAva) {
    this.rootView = rootView;
    this.imgAva = imgAva;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ControlFreechatitemsimpleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlFreechatitemsimpleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.control_freechatitemsimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlFreechatitemsimpleBinding bind(View rootView) {
    // With a single required child, a plain null check is enough; there is no sequence of lookups
    // whose first failure must be tracked.
    int id = R.id.imgAva;
    ImageView imgAva = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgAva == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new ControlFreechatitemsimpleBinding((FrameLayout) rootView, imgAva);
  }
}
