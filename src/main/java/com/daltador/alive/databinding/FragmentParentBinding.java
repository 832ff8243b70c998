/*
 * Binds the fragment_parent layout, whose only bound view is its RelativeLayout root. No child
 * lookups happen, so bind can fail only for a null root or a root of another type, never for a
 * missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

/** View binding for the fragment_parent layout. */
public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  private FragmentParentBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and a null root would pass the cast
    // below unnoticed and be stored, so null is checked here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pnlContent is the root itself, so pnlContent and getRoot() return the same object.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new FragmentParentBinding((RelativeLayout) rootView, pnlContent);
  }
}
