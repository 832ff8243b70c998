/*
 * Binds layout_reward_task_day_item, a LinearLayout root holding five ControlTextView children:
 * tvCumulative, tvDay, tvGrade, tvLiveTime and tvReward. Both inflate overloads end in bind, which
 * checks the children in that order and builds the binding only when all five exist. The views are
 * public final fields, so holders set their content directly; this class writes no text itself.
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

public final class LayoutRewardTaskDayItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvCumulative;

  @NonNull
  public final ControlTextView tvDay;

  @NonNull
  public final ControlTextView tvGrade;

  @NonNull
  public final ControlTextView tvLiveTime;

  @NonNull
  public final ControlTextView tvReward;

  private LayoutRewardTaskDayItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvCumulative, @NonNull ControlTextView tvDay,
      @NonNull ControlTextView tvGrade, @NonNull ControlTextView tvLiveTime,
      @NonNull ControlTextView tvReward) {
    this.rootView = rootView;
    this.tvCumulative = tvCumulative;
    this.tvDay = tvDay;
    this.tvGrade = tvGrade;
    this.tvLiveTime = tvLiveTime;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardTaskDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardTaskDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even though attach is false here. A true attachToParent
    // makes it required, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_reward_task_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTaskDayItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    // Example: if tvDay and tvReward are both missing, the break happens while id is R.id.tvDay.
    // tvReward is never checked, and the exception names only tvDay, so fixing one id can expose
    // the next.
    missingId: {
      id = R.id.tvCumulative;
      ControlTextView tvCumulative = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulative == null) {
        break missingId;
      }

      id = R.id.tvDay;
      ControlTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      ControlTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      ControlTextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvReward;
      ControlTextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five children
      // have been found.
      return new LayoutRewardTaskDayItemBinding((LinearLayout) rootView, tvCumulative, tvDay,
          tvGrade, tvLiveTime, tvReward);
    }
    // getResourceName converts the failing id into its full resource name, giving a readable
    // message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
