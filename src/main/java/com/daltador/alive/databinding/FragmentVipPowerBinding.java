/*
 * Binds the fragment_vip_power layout, a NestedScrollView root holding an ImageView and an
 * SVGAImageView. inflate creates the view tree and passes it to bind. bind looks up the two
 * children in order and returns a binding only if both exist; otherwise it throws, naming the
 * missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentVipPowerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNobleTip;

  @NonNull
  public final SVGAImageView svgaWing;

  private FragmentVipPowerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNobleTip, @NonNull SVGAImageView svgaWing) {
    this.rootView = rootView;
    this.ivNobleTip = ivNobleTip;
    this.svgaWing = svgaWing;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params.
    // addView then attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipPowerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // ivNobleTip is checked before svgaWing, so if both are missing the error names ivNobleTip.
    missingId: {
      id = R.id.ivNobleTip;
      ImageView ivNobleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTip == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a NestedScrollView.
      return new FragmentVipPowerBinding((NestedScrollView) rootView, ivNobleTip, svgaWing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
