/*
 * Wraps the inflated dialog_task_center_rewards layout, exposing its ConstraintLayout root, a
 * RecyclerView and three ControlTextView children. Callers either use inflate, which creates the
 * tree and can add it to a parent, or call bind on a tree they already hold. Both paths end in
 * bind's id checks. A returned binding therefore always holds non-null references to all four
 * children.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogTaskCenterRewardsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as ConstraintLayout to match the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvRewardInfo;

  @NonNull
  public final ControlTextView tvRewardTitle;

  private DialogTaskCenterRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvRewardInfo, @NonNull ControlTextView tvRewardTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAction = tvAction;
    this.tvRewardInfo = tvRewardInfo;
    this.tvRewardTitle = tvRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because attaching here would make
    // inflate return parent rather than the layout root.
    View root = inflater.inflate(R.layout.dialog_task_center_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskCenterRewardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Each check assigns id before its lookup, so when the block is left, id names the view
      // whose lookup just failed.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvRewardInfo;
      ControlTextView tvRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardInfo == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      ControlTextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type, even when all four children are found.
      return new DialogTaskCenterRewardsBinding((ConstraintLayout) rootView, recyclerView, tvAction,
          tvRewardInfo, tvRewardTitle);
    }
    // For example "com.daltador.alive:id/tvAction" when the action text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
