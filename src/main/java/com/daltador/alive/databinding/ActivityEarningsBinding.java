/*
 * Binds the activity_earnings layout: a LinearLayout root with FrameLayouts flContainer and
 * pnlHeader and an ImageView viewBack. inflate creates the tree and delegates to bind, which can
 * also be called on a tree inflated elsewhere. bind requires all three children and throws
 * NullPointerException naming the first absent id.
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

import com.daltador.alive.R;

public final class ActivityEarningsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final FrameLayout pnlHeader;

  public final ImageView viewBack;

  private ActivityEarningsBinding(LinearLayout rootView, FrameLayout flContainer,
      FrameLayout pnlHeader, ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityEarningsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEarningsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout resource is fixed, so both inflate overloads produce this one tree; parent, when
    // given, only supplies layout params because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_earnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEarningsBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      // bind accepts any View, so rootView must be this layout's LinearLayout root; a view of
      // another type makes this cast throw.
      return new ActivityEarningsBinding((LinearLayout) rootView, flContainer, pnlHeader, viewBack);
    }
    // Resolves the int id saved at the failing step to its resource name, such as
    // package:id/viewBack when only viewBack is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
