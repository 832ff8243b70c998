/*
 * Binds activity_recharge_vip_history, a LinearLayout root with six required children: a header
 * FrameLayout, a TabLayout, two ControlTextViews, a back ImageView and a ViewPager2. Either
 * inflate overload builds the tree and passes it to bind. bind checks pnlHeader, tabs, tvAction,
 * tvTitle, viewBack and viewPager in that order. It throws a NullPointerException naming the first
 * one that is absent, and the views after it are never searched. The fields only expose the views;
 * how tabs and pager are paired is left to callers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityRechargeVipHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind supplies all six views after checking each one for null.
   */
  private ActivityRechargeVipHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeVipHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeVipHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout parameters, and
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_recharge_vip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeVipHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // A missing tabs view leaves id at R.id.tabs, so the message names tabs, and tvAction,
      // tvTitle, viewBack and viewPager are not searched.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // tvAction and tvTitle are both typed ControlTextView; a view with either id that is of
      // another class throws ClassCastException at the assignment rather than being reported as
      // missing.
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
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

      // viewPager is the last lookup, so it is reported only when the five views before it were
      // all found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRechargeVipHistoryBinding((LinearLayout) rootView, pnlHeader, tabs,
          tvAction, tvTitle, viewBack, viewPager);
    }
    // id holds whichever of the six ids last failed, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
