/*
 * Binds layout_txtloading, whose root is a single TextView. rootView and txtLoading refer to the
 * same view, and bind only checks for null and casts.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutTxtloadingBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView txtLoading;

  private LayoutTxtloadingBinding(TextView rootView, TextView txtLoading) {
    this.rootView = rootView;
    this.txtLoading = txtLoading;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutTxtloadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTxtloadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_txtloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTxtloadingBinding bind(View rootView) {
    // Casting null does not throw, so this check is what keeps a null root out of both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    TextView txtLoading = (TextView) rootView;

    return new LayoutTxtloadingBinding((TextView) rootView, txtLoading);
  }
}
