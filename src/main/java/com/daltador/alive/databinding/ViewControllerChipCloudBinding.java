/*
 * Binds the view_controller_chip_cloud layout: a RelativeLayout root holding a single ChipGroup.
 * inflate creates the tree and delegates to bind. bind returns a binding only when the chipCloud
 * child is present; otherwise it throws with the resource name of that id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.google.android.material.chip.ChipGroup;

public final class ViewControllerChipCloudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipCloud;

  private ViewControllerChipCloudBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipCloud) {
    this.rootView = rootView;
    this.chipCloud = chipCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewControllerChipCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewControllerChipCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params. With true, the root is
    // added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_controller_chip_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewControllerChipCloudBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned before the search so the error path after the block can report it if
      // the ChipGroup is absent.
      id = R.id.chipCloud;
      ChipGroup chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      // Casting to RelativeLayout means the layout root must be that type.
      return new ViewControllerChipCloudBinding((RelativeLayout) rootView, chipCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
