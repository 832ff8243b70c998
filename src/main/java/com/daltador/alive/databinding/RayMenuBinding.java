/*
 * Binds the views of the ray_menu layout, which are inflated straight into a parent supplied by
 * the caller, so that parent acts as the root. inflate adds the layout's views to the parent and
 * then passes the parent to bind. bind looks up the hint image, the control frame and the
 * RayLayout item container, and throws on the first one it cannot find. Because a parent is always
 * needed, there is no detached inflate form.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.daltador.alive.R;
import com.daltador.alive.ui.arc_menu.RayLayout;

public final class RayMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView controlHint;

  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final RayLayout itemLayout;

  private RayMenuBinding(@NonNull View rootView, @NonNull ImageView controlHint,
      @NonNull FrameLayout controlLayout, @NonNull RayLayout itemLayout) {
    this.rootView = rootView;
    this.controlHint = controlHint;
    this.controlLayout = controlLayout;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RayMenuBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the most recent lookup, so the code after the labeled
    // block can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.control_hint;
      ImageView controlHint = ViewBindings.findChildViewById(rootView, id);
      if (controlHint == null) {
        break missingId;
      }

      id = R.id.control_layout;
      FrameLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      RayLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      return new RayMenuBinding(rootView, controlHint, controlLayout, itemLayout);
    }
    // Reached only through a break; getResourceName turns the failing ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RayMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, which is why bind is given parent rather than the inflate result.
    inflater.inflate(R.layout.ray_menu, parent);
    return bind(parent);
  }
}
