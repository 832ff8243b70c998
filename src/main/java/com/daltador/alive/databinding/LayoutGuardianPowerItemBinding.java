/*
 * Wraps the layout_guardian_power_item layout, a LinearLayout root with an ImageView, a
 * ControlTextView, a FrameLayout and a CustomGradientView inside, in typed final fields. Both
 * inflate overloads end in bind, which looks up each child by id and builds the holder only when
 * all four are found, throwing otherwise. Callers then use getRoot to place the layout and the
 * public fields to fill it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.CustomGradientView;

public final class LayoutGuardianPowerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final ControlTextView tvName;

  @NonNull
  public final FrameLayout viewContainer;

  @NonNull
  public final CustomGradientView viewGradient;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already checked for null.
   */
  private LayoutGuardianPowerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPower, @NonNull ControlTextView tvName,
      @NonNull FrameLayout viewContainer, @NonNull CustomGradientView viewGradient) {
    this.rootView = rootView;
    this.ivPower = ivPower;
    this.tvName = tvName;
    this.viewContainer = viewContainer;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because with attachToRoot true LayoutInflater would
    // return the parent rather than the new root, and bind needs the root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_guardian_power_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardianPowerItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Children are checked in field order and the first absent one ends the search, so ivPower is
    // reported before tvName when both are gone.
    missingId: {
      id = R.id.ivPower;
      ImageView ivPower = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPower == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      CustomGradientView viewGradient =
          (CustomGradientView) ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind has a root other than LinearLayout.
      return new LayoutGuardianPowerItemBinding((LinearLayout) rootView, ivPower, tvName,
          viewContainer, viewGradient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
