/*
 * Binds a custom tab item inside a ConstraintLayout, exposing its title TextView and a plain View
 * named viewRedPoint as final fields. inflate builds the layout and passes its root to bind, or
 * bind wraps a view already inflated elsewhere. Children are looked up in order, and the first
 * missing one aborts with a NullPointerException naming its resource.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class LayoutTaskCenterCustomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTabTitle;

  @NonNull
  public final View viewRedPoint;

  private LayoutTaskCenterCustomTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTabTitle, @NonNull View viewRedPoint) {
    this.rootView = rootView;
    this.tvTabTitle = tvTabTitle;
    this.viewRedPoint = viewRedPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the add below does it, so parent must
    // be non-null then.
    View root = inflater.inflate(R.layout.layout_task_center_custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterCustomTabItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child currently being resolved, tvTabTitle then viewRedPoint, so a break
    // leaves it on the missing one.
    missingId: {
      id = R.id.tvTabTitle;
      TextView tvTabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTabTitle == null) {
        break missingId;
      }

      id = R.id.viewRedPoint;
      // viewRedPoint is kept as a plain View with no cast, so any view type in the layout is
      // accepted.
      View viewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewRedPoint == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutTaskCenterCustomTabItemBinding((ConstraintLayout) rootView, tvTabTitle,
          viewRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
