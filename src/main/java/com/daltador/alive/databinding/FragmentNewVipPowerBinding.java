/*
 * Maps the fragment_new_vip_power layout onto a holder with a NestedScrollView root and five
 * children. These are a CardView, an ImageView, an SVGAImageView and two ControlTextViews. Either
 * inflate overload produces the hierarchy and hands it to bind, which checks every child before
 * calling the private constructor. A missing child aborts with a NullPointerException naming that
 * child's id, so no partly bound holder escapes.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentNewVipPowerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cdVipTip;

  @NonNull
  public final ImageView ivVipTip;

  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvVip;

  @NonNull
  public final ControlTextView tvVipTip;

  private FragmentNewVipPowerBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cdVipTip, @NonNull ImageView ivVipTip, @NonNull SVGAImageView svgaWing,
      @NonNull ControlTextView tvVip, @NonNull ControlTextView tvVipTip) {
    this.rootView = rootView;
    this.cdVipTip = cdVipTip;
    this.ivVipTip = ivVipTip;
    this.svgaWing = svgaWing;
    this.tvVip = tvVip;
    this.tvVipTip = tvVipTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewVipPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is a detached view without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewVipPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate and done by hand below, which means a true attachToParent
    // with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_new_vip_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewVipPowerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    // The lookups run in the order cdVipTip, ivVipTip, svgaWing, tvVip, tvVipTip. If both svgaWing
    // and tvVip are missing, only svgaWing is reported, because the block exits at the first null.
    missingId: {
      id = R.id.cdVipTip;
      CardView cdVipTip = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cdVipTip == null) {
        break missingId;
      }

      id = R.id.ivVipTip;
      ImageView ivVipTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVipTip == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvVip;
      ControlTextView tvVip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tvVipTip;
      ControlTextView tvVipTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new FragmentNewVipPowerBinding((NestedScrollView) rootView, cdVipTip, ivVipTip,
          svgaWing, tvVip, tvVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
