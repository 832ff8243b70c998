/*
 * Binds the control_icontext_spinner layout, a RelativeLayout root with an image and a text child,
 * to typed fields. inflate builds the views and hands the root to bind. bind finds both children
 * by id in order and throws for the first one that is absent, so a returned binding never holds a
 * null view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlIcontextSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgValue;

  @NonNull
  public final TextView txtValue;

  private ControlIcontextSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgValue, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgValue = imgValue;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlIcontextSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlIcontextSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the call returns its root instead of parent, then added
    // by hand only when asked; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.control_icontext_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlIcontextSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this block with id still set to the failing
    // view's id.
    missingId: {
      id = R.id.imgValue;
      ImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ControlIcontextSpinnerBinding((RelativeLayout) rootView, imgValue, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
