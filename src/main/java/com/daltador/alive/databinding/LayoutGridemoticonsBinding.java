/*
 * Binds layout_gridemoticons, a RelativeLayout whose single required child is the GridView
 * gridEmoticons; bind returns the binding only after that lookup succeeds.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutGridemoticonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null in every instance, since bind throws before construction when the lookup fails.
   */
  @NonNull
  public final GridView gridEmoticons;

  private LayoutGridemoticonsBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridEmoticons) {
    this.rootView = rootView;
    this.gridEmoticons = gridEmoticons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGridemoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGridemoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the RelativeLayout root;
    // attachment then goes through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_gridemoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGridemoticonsBinding bind(@NonNull View rootView) {
    // The child view is required; a missing id is reported below.
    int id;
    // With one lookup the block either returns or breaks with id equal to R.id.gridEmoticons, so
    // the error always names that view.
    missingId: {
      id = R.id.gridEmoticons;
      GridView gridEmoticons = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (gridEmoticons == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LayoutGridemoticonsBinding((RelativeLayout) rootView, gridEmoticons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
