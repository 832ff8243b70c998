/*
 * Binds a layout that consists only of its ImageView root. bind does no child lookups and cannot
 * fail with a missing-view error. getRoot and imgPrivilege both return that same ImageView.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.daltador.alive.R;

public final class LayoutImgprevilegeBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imgPrivilege;

  private LayoutImgprevilegeBinding(@NonNull ImageView rootView,
      @NonNull ImageView imgPrivilege) {
    this.rootView = rootView;
    this.imgPrivilege = imgPrivilege;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgprevilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgprevilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with attach false, then added to parent only if attachToParent is true. In
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_imgprevilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgprevilegeBinding bind(@NonNull View rootView) {
    // With no lookups to report, a null root is checked here directly and reported by its
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the privilege image itself. A root of any other type fails this cast with a
    // ClassCastException.
    ImageView imgPrivilege = (ImageView) rootView;

    return new LayoutImgprevilegeBinding((ImageView) rootView, imgPrivilege);
  }
}
