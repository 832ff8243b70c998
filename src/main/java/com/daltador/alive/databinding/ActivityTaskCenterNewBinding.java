/*
 * Binds the eight required child views of activity_task_center_new to final fields under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each id in field order and
 * throws a NullPointerException that names the first id it cannot find. The root is cast to
 * LinearLayout only after all eight lookups succeed.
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
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTaskCenterNewBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout flContainer is a LinearLayout, while the same field name in
   * ActivityTeenListBinding and ActivityUserMomentBinding is a FrameLayout; each binding checks
   * against the type declared in its own class.
   */
  @NonNull
  public final LinearLayout flContainer;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Here viewTop is an AppBarLayout, whereas ActivityStreamsCenterBinding declares its viewTop as
   * a LinearLayout.
   */
  @NonNull
  public final AppBarLayout viewTop;

  private ActivityTaskCenterNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flContainer, @NonNull ImageView ivTip, @NonNull FrameLayout pnlHeader,
      @NonNull TabLayout tabs, @NonNull ControlTextView tvTitle, @NonNull ImageView viewBack,
      @NonNull ViewPager2 viewPager, @NonNull AppBarLayout viewTop) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivTip = ivTip;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvTitle = tvTitle;
    this.viewBack = viewBack;
    this.viewPager = viewPager;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to the next step, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_task_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterNewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name it after a break.
    int id;
    // Each failed lookup leaves id set to the id it searched for and breaks to the throw below.
    // For example, if tabs is absent, id equals R.id.tabs and the lookups for tvTitle, viewBack,
    // viewPager and viewTop are skipped.
    missingId: {
      id = R.id.flContainer;
      LinearLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      FrameLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewTop;
      AppBarLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Cast to LinearLayout after all children are found; a root of another type throws
      // ClassCastException.
      return new ActivityTaskCenterNewBinding((LinearLayout) rootView, flContainer, ivTip,
          pnlHeader, tabs, tvTitle, viewBack, viewPager, viewTop);
    }
    // Turns the failing numeric id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
