/*
 * Binds the activity_fans_club_list layout: a LinearLayout root with FrameLayouts flContainer and
 * pnlHeader, a ControlTextView tvTitle and an ImageView viewBack. Callers inflate through either
 * overload or bind an existing tree. bind resolves the four children in that order under the root
 * and stores them through the private constructor, so every public field is non-null on any
 * returned binding.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ActivityFansClubListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout flContainer;

  public final FrameLayout pnlHeader;

  /**
   * Typed as ControlTextView, so the view with id tvTitle must be of that class or the assignment
   * in bind throws ClassCastException.
   */
  public final ControlTextView tvTitle;

  public final ImageView viewBack;

  private ActivityFansClubListBinding(LinearLayout rootView, FrameLayout flContainer,
      FrameLayout pnlHeader, ControlTextView tvTitle, ImageView viewBack) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFansClubListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityFansClubListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fans_club_list, parent, false);
    // Needs a non-null parent; the one-argument overload passes null with false and so never
    // reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFansClubListBinding bind(View rootView) {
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

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      return new ActivityFansClubListBinding((LinearLayout) rootView, flContainer, pnlHeader,
          tvTitle, viewBack);
    }
    // If tvTitle is absent, id equals R.id.tvTitle here, and viewBack is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
