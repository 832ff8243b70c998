/*
 * Wraps a task center task item in a LinearLayout, exposing a RecyclerView and two
 * ControlTextViews as final fields. inflate builds the layout and passes the root to bind, or bind
 * is called directly on a view inflated elsewhere. bind only finds and casts the children; the
 * RecyclerView is returned as inflated, with no adapter or layout manager set here. The first
 * missing child stops bind with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutTaskCenterTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvTaskTitle;

  private LayoutTaskCenterTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvTaskTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvTaskTitle = tvTaskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskCenterTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskCenterTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the explicit add below is taken only when attachToParent is true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_center_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskCenterTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run recyclerView, tvAction, tvTaskTitle, and id is updated before each one so
    // that a break reports the first missing child.
    missingId: {
      id = R.id.recyclerView;
      // The cast throws ClassCastException if the element with this id is not a RecyclerView.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      ControlTextView tvTaskTitle = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutTaskCenterTaskItemBinding((LinearLayout) rootView, recyclerView, tvAction,
          tvTaskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
