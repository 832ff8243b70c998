/*
 * Gives typed access to the layout_dialog_task_item layout: a LinearLayout root, two nested
 * LinearLayouts, a RecyclerView, an ImageWithTextView, four ControlTextViews and one TextView.
 * inflate creates the tree, and bind walks nine IDs in a fixed order, building the holder only
 * when every one is present. A missing ID breaks out to code that turns the last ID tried into a
 * resource name for the exception. The RecyclerView is handed over as found; this class sets no
 * adapter or layout manager on it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class LayoutDialogTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final RecyclerView rvSupportRewards;

  /**
   * Declared as ImageWithTextView, so bind requires the view with this ID to be of that class.
   */
  @NonNull
  public final ImageWithTextView tvEmpty;

  @NonNull
  public final ControlTextView tvLevel;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final ControlTextView tvRating;

  @NonNull
  public final ControlTextView tvTaskRewardNum;

  @NonNull
  public final ControlTextView tvTitle;

  /**
   * Private; the ten views arrive from bind already checked, with the root cast to LinearLayout.
   */
  private LayoutDialogTaskItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llWeek, @NonNull RecyclerView rvSupportRewards,
      @NonNull ImageWithTextView tvEmpty, @NonNull ControlTextView tvLevel, @NonNull TextView tvLine,
      @NonNull ControlTextView tvRating, @NonNull ControlTextView tvTaskRewardNum,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.llDay = llDay;
    this.llWeek = llWeek;
    this.rvSupportRewards = rvSupportRewards;
    this.tvEmpty = tvEmpty;
    this.tvLevel = tvLevel;
    this.tvLine = tvLine;
    this.tvRating = tvRating;
    this.tvTaskRewardNum = tvTaskRewardNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_task_item, parent, false);
    // parent.addView is called only here, after a detached inflate, so true with a null parent
    // fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogTaskItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // The nine lookups run in field order; for example, if llDay and llWeek exist but
    // rvSupportRewards does not, the break leaves id at R.id.rvSupportRewards and the remaining
    // six IDs are never checked.
    missingId: {
      id = R.id.llDay;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.llWeek;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rvSupportRewards;
      RecyclerView rvSupportRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvSupportRewards == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      // The result is cast to ImageWithTextView on assignment, so a view with this ID of another
      // class throws ClassCastException rather than reaching the missing-ID message.
      ImageWithTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      ControlTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvLine;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tvRating;
      ControlTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.tvTaskRewardNum;
      ControlTextView tvTaskRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRewardNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LayoutDialogTaskItemBinding((LinearLayout) rootView, llDay, llWeek,
          rvSupportRewards, tvEmpty, tvLevel, tvLine, tvRating, tvTaskRewardNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
