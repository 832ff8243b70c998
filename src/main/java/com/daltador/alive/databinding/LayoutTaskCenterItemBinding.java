/*
 * Wraps a task center item in a LinearLayout, exposing one ImageView and three ControlTextViews as
 * final fields. A caller either inflates the layout, which then runs bind on the root, or runs
 * bind on a view it already holds. bind resolves the four children in order and throws a
 * NullPointerException naming the first child missing, so every field of a returned binding is
 * set.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTaskCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvBeanExp;

  @NonNull
  public final ControlTextView tvName;

  private LayoutTaskCenterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull ControlTextView tvAction, @NonNull ControlTextView tvBeanExp,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvBeanExp = tvBeanExp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params; the add is explicit below, and with
    // attachToParent true a null parent cannot be used.
    View root = inflater.inflate(R.layout.layout_task_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go ivImage, tvAction, tvBeanExp, tvName; because id is assigned before each lookup,
    // it names the first one that returned null.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvBeanExp;
      // This cast, like the other ControlTextView casts, throws ClassCastException if the view
      // under this id has another type.
      ControlTextView tvBeanExp = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeanExp == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; a different root type fails here.
      return new LayoutTaskCenterItemBinding((LinearLayout) rootView, ivImage, tvAction, tvBeanExp,
          tvName);
    }
    // The package-qualified resource name makes the failure point to the exact element in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
