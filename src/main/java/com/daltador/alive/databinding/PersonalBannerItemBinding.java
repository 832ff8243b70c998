/*
 * Wraps the personal_banner_item layout, whose root is itself the ImageView exposed as ivCover, so
 * no child lookup takes place and getRoot and ivCover return the same object. The inflate
 * overloads hand their inflated view to bind, which checks it for null and casts it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class PersonalBannerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivCover;

  private PersonalBannerItemBinding(@NonNull ImageView rootView, @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated ImageView as the returned view; attaching is done separately below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalBannerItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and store null fields, so this check is what turns a
    // null root into an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it doubles as ivCover; a root that is not an ImageView throws
    // ClassCastException here.
    ImageView ivCover = (ImageView) rootView;

    return new PersonalBannerItemBinding((ImageView) rootView, ivCover);
  }
}
