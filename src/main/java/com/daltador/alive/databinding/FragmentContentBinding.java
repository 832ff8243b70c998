/*
 * Wraps the fragment_content layout, whose only exposed view is its RelativeLayout root. bind does
 * no child lookups: it checks for null, casts the root, and stores it as both the root and
 * pnlContent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private FragmentContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // With no child ids to search, a null root is the only failure checked, and it throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent is the root itself, so pnlContent and getRoot() return the same object. A root
    // that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new FragmentContentBinding((RelativeLayout) rootView, pnlContent);
  }
}
