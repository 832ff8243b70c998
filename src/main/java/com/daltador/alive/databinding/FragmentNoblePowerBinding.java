/*
 * Binds the fragment_noble_power layout to a holder with a NestedScrollView root, an ImageView, an
 * SVGAImageView and two ControlTextViews. inflate builds the hierarchy and delegates to bind. bind
 * finds the four children in order and throws on the first one missing, so only fully bound
 * holders are returned.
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
import androidx.core.widget.NestedScrollView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentNoblePowerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivNobleTip;

  @NonNull
  public final SVGAImageView svgaWing;

  @NonNull
  public final ControlTextView tvNoble;

  @NonNull
  public final ControlTextView tvNobleTip;

  /**
   * This constructor is private and reached only from bind after all four lookups have succeeded.
   */
  private FragmentNoblePowerBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivNobleTip, @NonNull SVGAImageView svgaWing,
      @NonNull ControlTextView tvNoble, @NonNull ControlTextView tvNobleTip) {
    this.rootView = rootView;
    this.ivNobleTip = ivNobleTip;
    this.svgaWing = svgaWing;
    this.tvNoble = tvNoble;
    this.tvNobleTip = tvNobleTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoblePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoblePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and the manual addView below runs only when attachToParent is
    // true, which then requires a parent.
    View root = inflater.inflate(R.layout.fragment_noble_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoblePowerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by its resource name.
    int id;
    // The lookups run in the order ivNobleTip, svgaWing, tvNoble, tvNobleTip. If svgaWing is
    // missing, the message names svgaWing even when tvNoble is missing too.
    missingId: {
      id = R.id.ivNobleTip;
      ImageView ivNobleTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNobleTip == null) {
        break missingId;
      }

      id = R.id.svgaWing;
      SVGAImageView svgaWing = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (svgaWing == null) {
        break missingId;
      }

      id = R.id.tvNoble;
      ControlTextView tvNoble = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoble == null) {
        break missingId;
      }

      id = R.id.tvNobleTip;
      ControlTextView tvNobleTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNobleTip == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView for this cast to succeed.
      return new FragmentNoblePowerBinding((NestedScrollView) rootView, ivNobleTip, svgaWing,
          tvNoble, tvNobleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
