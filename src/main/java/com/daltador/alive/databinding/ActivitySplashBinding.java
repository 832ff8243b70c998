/*
 * Binds the splash layout: a RelativeLayout root holding two ImageViews, ivLogo and ivLogoName,
 * with the root also exposed as rootLayout. Both inflate overloads create the tree and hand it to
 * bind, which looks up the two images and throws naming the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoName;

  @NonNull
  public final RelativeLayout rootLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoName, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivLogoName = ivLogoName;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The addView below attaches only on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to report its ID.
    int id;
    missingId: {
      // Lookups use the layout IDs iv_logo and iv_logo_name. If iv_logo is absent, id stays
      // R.id.iv_logo and iv_logo_name is never checked.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_name;
      ImageView ivLogoName = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoName == null) {
        break missingId;
      }

      // rootLayout is the root itself, so the root must be a RelativeLayout or this cast throws
      // ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, ivLogo, ivLogoName, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
