/*
 * Gives typed, non-null references to the views of the fragment_live_push_end layout, so callers
 * need no lookups of their own. Either inflate overload builds the view tree and passes its root
 * to bind. bind casts the root to ConstraintLayout, looks up each required child by ID in a fixed
 * order and hands everything to the private constructor. bind can also wrap a tree that other code
 * inflated. If a child is absent, bind throws instead of returning a partly filled binding, so
 * every public field is set once an instance exists.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentLivePushEndBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set in bind to the root view itself, not to a looked-up child, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llItem2;

  @NonNull
  public final LinearLayout llValidTime;

  @NonNull
  public final ControlTextView tvCharms;

  @NonNull
  public final ControlTextView tvEffectiveTime;

  @NonNull
  public final ControlTextView tvFollower;

  @NonNull
  public final ControlTextView tvGiftFlow;

  @NonNull
  public final ControlTextView tvRichPoints;

  @NonNull
  public final ControlTextView tvTime;

  @NonNull
  public final ControlTextView tvTip;

  @NonNull
  public final ControlTextView tvTotalTime;

  @NonNull
  public final ControlTextView tvViews;

  @NonNull
  public final LinearLayout viewAnchorCenter;

  @NonNull
  public final LinearLayout viewReturnHome;

  @NonNull
  public final LinearLayout viewSpent;

  @NonNull
  public final LinearLayout viewTip;

  /**
   * Private so that instances come only from bind, which has already checked every child for null;
   * the arguments are stored exactly as passed.
   */
  private FragmentLivePushEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llItem2,
      @NonNull LinearLayout llValidTime, @NonNull ControlTextView tvCharms,
      @NonNull ControlTextView tvEffectiveTime, @NonNull ControlTextView tvFollower,
      @NonNull ControlTextView tvGiftFlow, @NonNull ControlTextView tvRichPoints,
      @NonNull ControlTextView tvTime, @NonNull ControlTextView tvTip,
      @NonNull ControlTextView tvTotalTime, @NonNull ControlTextView tvViews,
      @NonNull LinearLayout viewAnchorCenter, @NonNull LinearLayout viewReturnHome,
      @NonNull LinearLayout viewSpent, @NonNull LinearLayout viewTip) {
    this.rootView = rootView;
    this.container = container;
    this.llItem2 = llItem2;
    this.llValidTime = llValidTime;
    this.tvCharms = tvCharms;
    this.tvEffectiveTime = tvEffectiveTime;
    this.tvFollower = tvFollower;
    this.tvGiftFlow = tvGiftFlow;
    this.tvRichPoints = tvRichPoints;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTotalTime = tvTotalTime;
    this.tvViews = tvViews;
    this.viewAnchorCenter = viewAnchorCenter;
    this.viewReturnHome = viewReturnHome;
    this.viewSpent = viewSpent;
    this.viewTip = viewTip;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use that class's
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * caller must attach getRoot to a parent itself.
   */
  @NonNull
  public static FragmentLivePushEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePushEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent without attaching. With true, the inflater would return parent instead of the new
    // root, so attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_live_push_end, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing ID, so only that one is reported
   * even when several views are absent.
   */
  @NonNull
  public static FragmentLivePushEndBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing-child check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llItem2;
      // findChildViewById searches the tree below rootView and yields null when no view has the
      // ID. The result type is inferred from the variable, so a view of another class under this
      // ID fails with ClassCastException here, not at a later use.
      LinearLayout llItem2 = ViewBindings.findChildViewById(rootView, id);
      if (llItem2 == null) {
        break missingId;
      }

      id = R.id.llValidTime;
      LinearLayout llValidTime = ViewBindings.findChildViewById(rootView, id);
      if (llValidTime == null) {
        break missingId;
      }

      id = R.id.tvCharms;
      ControlTextView tvCharms = ViewBindings.findChildViewById(rootView, id);
      if (tvCharms == null) {
        break missingId;
      }

      id = R.id.tvEffectiveTime;
      ControlTextView tvEffectiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectiveTime == null) {
        break missingId;
      }

      id = R.id.tvFollower;
      ControlTextView tvFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tvGiftFlow;
      ControlTextView tvGiftFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftFlow == null) {
        break missingId;
      }

      id = R.id.tvRichPoints;
      ControlTextView tvRichPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvRichPoints == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ControlTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip;
      ControlTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      ControlTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvViews;
      ControlTextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.viewAnchorCenter;
      LinearLayout viewAnchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorCenter == null) {
        break missingId;
      }

      id = R.id.viewReturnHome;
      LinearLayout viewReturnHome = ViewBindings.findChildViewById(rootView, id);
      if (viewReturnHome == null) {
        break missingId;
      }

      id = R.id.viewSpent;
      LinearLayout viewSpent = ViewBindings.findChildViewById(rootView, id);
      if (viewSpent == null) {
        break missingId;
      }

      id = R.id.viewTip;
      LinearLayout viewTip = ViewBindings.findChildViewById(rootView, id);
      if (viewTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is cast again for the private
      // root, so root and container hold one object.
      return new FragmentLivePushEndBinding((ConstraintLayout) rootView, container, llItem2,
          llValidTime, tvCharms, tvEffectiveTime, tvFollower, tvGiftFlow, tvRichPoints, tvTime,
          tvTip, tvTotalTime, tvViews, viewAnchorCenter, viewReturnHome, viewSpent, viewTip);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout that lacks a required view is caught at bind time, not later as
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
