/*
 * Binds layout_reward_task_item, a LinearLayout root with two ControlTextView children, tvTitle
 * and tvValue, which bind looks up by id. inflate creates the view tree and defers to bind. An
 * instance therefore exists only when both children are found; otherwise bind throws
 * NullPointerException naming the missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutRewardTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final ControlTextView tvValue;

  private LayoutRewardTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvTitle, @NonNull ControlTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form returns a root with no parent and no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView lets bind run the same way in both
    // cases. A null parent together with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_reward_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    missingId: {
      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new LayoutRewardTaskItemBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    // If tvTitle is missing, id is R.id.tvTitle and tvValue is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
