/*
 * Binds the activity_club_detail_info layout to fields: a LinearLayout root, container and header
 * FrameLayouts, three ImageViews (action, back and edit) and an AppBarLayout. The static inflate
 * overloads create the view tree and pass it to bind. bind looks up the six children in
 * declaration order and builds the binding only when all are present; otherwise it throws, naming
 * the first absent id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityClubDetailInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final ImageView viewAction;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ImageView viewEdit;

  @NonNull
  public final AppBarLayout viewTop;

  private ActivityClubDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull FrameLayout pnlHeader,
      @NonNull ImageView viewAction, @NonNull ImageView viewBack, @NonNull ImageView viewEdit,
      @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.pnlHeader = pnlHeader;
    this.viewAction = viewAction;
    this.viewBack = viewBack;
    this.viewEdit = viewEdit;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, leaving the root without container layout params.
   */
  @NonNull
  public static ActivityClubDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater with attach set to false, so the root still gets layout
   * params for that parent. The explicit addView then attaches it only when asked, which needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityClubDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubDetailInfoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing ends the lookup.
    int id;
    // A lookup that returns null breaks out here with id left pointing at that view, so the code
    // after the block knows which one to report.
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

      id = R.id.viewAction;
      ImageView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewEdit;
      ImageView viewEdit = ViewBindings.findChildViewById(rootView, id);
      if (viewEdit == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // findChildViewById is generic, so a view with this id of a type other than AppBarLayout
      // fails with ClassCastException at this assignment instead of yielding null.
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast assumes the layout's top
      // element is a LinearLayout.
      return new ActivityClubDetailInfoBinding((LinearLayout) rootView, flContainer, pnlHeader,
          viewAction, viewBack, viewEdit, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
