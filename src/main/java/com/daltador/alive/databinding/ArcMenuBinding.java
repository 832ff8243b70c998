/*
 * Binds the arc_menu layout, whose views go straight into a caller-supplied parent. inflate adds
 * them to parent and then binds parent itself, so getRoot returns that parent. bind finds
 * control_hint, control_layout and item_layout (an ArcLayout), in that order.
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
import com.daltador.alive.ui.arc_menu.ArcLayout;

public final class ArcMenuBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind stores whatever view it was given without casting it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView controlHint;

  @NonNull
  public final FrameLayout controlLayout;

  @NonNull
  public final ArcLayout itemLayout;

  private ArcMenuBinding(@NonNull View rootView, @NonNull ImageView controlHint,
      @NonNull FrameLayout controlLayout, @NonNull ArcLayout itemLayout) {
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
  public static ArcMenuBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and its return value is not
    // used; the lookups below then search parent.
    inflater.inflate(R.layout.arc_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static ArcMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss on any of the three ids breaks here, and the exception names the id that was being
    // searched.
    missingId: {
      id = R.id.control_hint;
      ImageView controlHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (controlHint == null) {
        break missingId;
      }

      id = R.id.control_layout;
      FrameLayout controlLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ArcLayout itemLayout = (ArcLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      return new ArcMenuBinding(rootView, controlHint, controlLayout, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
