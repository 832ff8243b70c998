/*
 * Binds the layout_list_fail view tree, whose FrameLayout root holds one ControlTextView exposed
 * as viewAction. inflate builds the tree and passes it to bind, which requires that child and
 * returns a binding whose getRoot gives the FrameLayout for adding to the screen.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutListFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ControlTextView viewAction;

  private LayoutListFailBinding(@NonNull FrameLayout rootView,
      @NonNull ControlTextView viewAction) {
    this.rootView = rootView;
    this.viewAction = viewAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is invoked on it directly.
    View root = inflater.inflate(R.layout.layout_list_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListFailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      return new LayoutListFailBinding((FrameLayout) rootView, viewAction);
    }
    // If the layout lacks viewAction, getResourceName turns R.id.viewAction into its full
    // package:type/entry form, and the NullPointerException message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
