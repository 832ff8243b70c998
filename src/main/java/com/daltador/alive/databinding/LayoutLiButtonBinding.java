/*
 * Binds layout_li_button, a LinearLayout that wraps one ControlTextView under R.id.btnView. bind
 * resolves that single child or throws with its resource name, and both inflate overloads go
 * through bind.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed. Any other views in the layout are reached only through getRoot().
   */
  @NonNull
  public final ControlTextView btnView;

  private LayoutLiButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnView) {
    this.rootView = rootView;
    this.btnView = btnView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiButtonBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports R.id.btnView.
    missingId: {
      id = R.id.btnView;
      ControlTextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new LayoutLiButtonBinding((LinearLayout) rootView, btnView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root by inflating with false and attaching by hand when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.layout_li_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
