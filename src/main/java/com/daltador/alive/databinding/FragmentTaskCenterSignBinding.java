/*
 * Holds typed references to the fragment_task_center_sign layout, a LinearLayout root with eight
 * required children: an ImageView, two FrameLayouts, two RecyclerViews, a TextView and two
 * ControlTextViews. The inflate overloads build the view tree and pass it to bind, which checks
 * each id in declaration order and throws on the first one absent. A binding therefore exists only
 * when all eight views were found. The private constructor just stores what bind found.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentTaskCenterSignBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRedPoint;

  /**
   * Typed FrameLayout, so the view carrying this id in the layout must be a FrameLayout or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final FrameLayout ivSign;

  @NonNull
  public final RecyclerView recyclerViewCheckIn;

  @NonNull
  public final RecyclerView recyclerViewDaily;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final ControlTextView tvSignDays;

  @NonNull
  public final ControlTextView tvSignNextReward;

  @NonNull
  public final FrameLayout viewCheckIn;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private FragmentTaskCenterSignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRedPoint, @NonNull FrameLayout ivSign,
      @NonNull RecyclerView recyclerViewCheckIn, @NonNull RecyclerView recyclerViewDaily,
      @NonNull TextView tvCheckIn, @NonNull ControlTextView tvSignDays,
      @NonNull ControlTextView tvSignNextReward, @NonNull FrameLayout viewCheckIn) {
    this.rootView = rootView;
    this.ivRedPoint = ivRedPoint;
    this.ivSign = ivSign;
    this.recyclerViewCheckIn = recyclerViewCheckIn;
    this.recyclerViewDaily = recyclerViewDaily;
    this.tvCheckIn = tvCheckIn;
    this.tvSignDays = tvSignDays;
    this.tvSignNextReward = tvSignNextReward;
    this.viewCheckIn = viewCheckIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static FragmentTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build fitting layout params; attachToParent decides
   * whether the root is then added by hand, which requires a non-null parent.
   */
  @NonNull
  public static FragmentTaskCenterSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_center_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCenterSignBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.ivRedPoint;
      // Each lookup sets id first, so a break leaves id pointing at the view that was missing.
      ImageView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.ivSign;
      // Typed FrameLayout, so the view carrying this id in the layout must be a FrameLayout or
      // this assignment throws a ClassCastException.
      FrameLayout ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.recyclerViewCheckIn;
      RecyclerView recyclerViewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckIn == null) {
        break missingId;
      }

      id = R.id.recyclerViewDaily;
      RecyclerView recyclerViewDaily = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaily == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tvSignDays;
      ControlTextView tvSignDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDays == null) {
        break missingId;
      }

      id = R.id.tvSignNextReward;
      ControlTextView tvSignNextReward = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNextReward == null) {
        break missingId;
      }

      id = R.id.viewCheckIn;
      FrameLayout viewCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckIn == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentTaskCenterSignBinding((LinearLayout) rootView, ivRedPoint, ivSign,
          recyclerViewCheckIn, recyclerViewDaily, tvCheckIn, tvSignDays, tvSignNextReward,
          viewCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with the first four views present and tvCheckIn absent, the fifth break leaves id
    // at R.id.tvCheckIn, so the message names that id and the last three lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
