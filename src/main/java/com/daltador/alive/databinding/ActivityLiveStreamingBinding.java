/*
 * Gives typed access to the views of the activity_live_streaming layout, whose root is a
 * LinearLayout holding a refresh layout, a RecyclerView, a dateline text, a back image and two
 * LinearLayout sections. inflate builds the layout and passes its root to bind. bind requires all
 * six children by ID in a fixed order and throws a NullPointerException for the first one missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable and exist only after every child lookup in bind has succeeded.
 */
public final class ActivityLiveStreamingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ImageView viewBack;

  @NonNull
  public final LinearLayout viewDateline;

  @NonNull
  public final LinearLayout viewTop;

  private ActivityLiveStreamingBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ControlTextView tvDateline, @NonNull ImageView viewBack,
      @NonNull LinearLayout viewDateline, @NonNull LinearLayout viewTop) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.viewBack = viewBack;
    this.viewDateline = viewDateline;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_streaming, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that after a break the exception can name it.
    int id;
    missingId: {
      id = R.id.refreshView;
      // Typed as SmartRefreshLayout from the assignment; if a view of another class carries this
      // ID, the result is a ClassCastException.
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

      // The root is cast last, so a missing child is reported before a root that is not a
      // LinearLayout would fail.
      return new ActivityLiveStreamingBinding((LinearLayout) rootView, refreshView, rvData,
          tvDateline, viewBack, viewDateline, viewTop);
    }
    // Turns the integer ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
