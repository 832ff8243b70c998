/*
 * Binds the activity_detail_live layout: a LinearLayout root with a SmartRefreshLayout, a
 * RecyclerView, three ControlTextViews, an ImageView viewBack and two nested LinearLayouts. All
 * eight children are required. bind finds them under the root one by one in declaration order, and
 * the constructor just stores the results. A caller therefore gets either a binding with every
 * field set or a NullPointerException naming the first id that was not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDetailLiveBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SmartRefreshLayout refreshView;

  public final RecyclerView rvData;

  public final ControlTextView tvDateline;

  public final ControlTextView tvId;

  public final ControlTextView tvName;

  public final ImageView viewBack;

  public final LinearLayout viewDateline;

  public final LinearLayout viewTop;

  private ActivityDetailLiveBinding(LinearLayout rootView, SmartRefreshLayout refreshView,
      RecyclerView rvData, ControlTextView tvDateline, ControlTextView tvId,
      ControlTextView tvName, ImageView viewBack, LinearLayout viewDateline, LinearLayout viewTop) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewBack = viewBack;
    this.viewDateline = viewDateline;
    this.viewTop = viewTop;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityDetailLiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDetailLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_detail_live, parent, false);
    // attachToParent true adds the new root to parent after inflation; the single-argument
    // overload passes a null parent and false, so it skips this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDetailLiveBinding bind(View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.refreshView;
      // findChildViewById infers its result type from the assignment, so a view that has this id
      // but is of another class fails with ClassCastException here, not at the null check.
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      ControlTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      id = R.id.viewTop;
      LinearLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reaching this line means all eight lookups returned non-null, which is the invariant the
      // public final fields rely on.
      return new ActivityDetailLiveBinding((LinearLayout) rootView, refreshView, rvData, tvDateline,
          tvId, tvName, viewBack, viewDateline, viewTop);
    }
    // Only the first failure is reported: if tvId and viewTop are both absent, id equals R.id.tvId
    // when the break fires, and viewTop is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
