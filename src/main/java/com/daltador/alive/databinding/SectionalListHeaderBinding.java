/*
 * Wraps the sectional_list_header layout, whose root is a single TextView. The binding exposes
 * that one view both as getRoot() and as innerHeaderText. bind looks up no children, so it cannot
 * fail on an absent ID; it fails only on a null root or one that is not a TextView.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class SectionalListHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView innerHeaderText;

  private SectionalListHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView innerHeaderText) {
    this.rootView = rootView;
    this.innerHeaderText = innerHeaderText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionalListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionalListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sectional_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionalListHeaderBinding bind(@NonNull View rootView) {
    // Null is rejected up front with the parameter name as the message, since no child lookup
    // follows that would otherwise fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The header text view is the root itself, so innerHeaderText and rootView refer to the same
    // object; a root of another type throws ClassCastException here.
    TextView innerHeaderText = (TextView) rootView;

    return new SectionalListHeaderBinding((TextView) rootView, innerHeaderText);
  }
}
