/*
 * Binds a week of reward items: a LinearLayout root with seven day views. bind finds each day view
 * under the root and at once wraps it in a nested binding, using the normal day binding for the
 * first six and the week-end binding for the seventh. Each nested bind receives its day view as
 * root, so the child ids that repeat across days resolve within that day only. The outer binding
 * is built last, after all seven nested bindings, and exposes them as public fields.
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

public final class LayoutDailyRewardItemWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay1;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay2;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay3;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay4;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay5;

  @NonNull
  public final LayoutDailyRewardItemNormalBinding viewDay6;

  /**
   * Unlike the six fields above, the seventh day uses the week-end binding type, which carries
   * additional reward views.
   */
  @NonNull
  public final LayoutDailyRewardItemWeekEndBinding viewDay7;

  private LayoutDailyRewardItemWeekBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay1,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay2,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay3,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay4,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay5,
      @NonNull LayoutDailyRewardItemNormalBinding viewDay6,
      @NonNull LayoutDailyRewardItemWeekEndBinding viewDay7) {
    this.rootView = rootView;
    this.viewDay1 = viewDay1;
    this.viewDay2 = viewDay2;
    this.viewDay3 = viewDay3;
    this.viewDay4 = viewDay4;
    this.viewDay5 = viewDay5;
    this.viewDay6 = viewDay6;
    this.viewDay7 = viewDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_daily_reward_item_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyRewardItemWeekBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    // Lookup and nested bind alternate for each day, from day 1 to day 7. For example, if day 3's
    // view exists but lacks one of its own children, the exception comes from day 3's nested bind
    // and days 4 to 7 are never examined. If day 3's view itself is absent, id is R.id.viewDay3
    // and the message names viewDay3.
    missingId: {
      id = R.id.viewDay1;
      View viewDay1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay1 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay1 = LayoutDailyRewardItemNormalBinding.bind(viewDay1);

      id = R.id.viewDay2;
      View viewDay2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay2 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay2 = LayoutDailyRewardItemNormalBinding.bind(viewDay2);

      id = R.id.viewDay3;
      View viewDay3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay3 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay3 = LayoutDailyRewardItemNormalBinding.bind(viewDay3);

      id = R.id.viewDay4;
      View viewDay4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay4 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay4 = LayoutDailyRewardItemNormalBinding.bind(viewDay4);

      id = R.id.viewDay5;
      View viewDay5 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay5 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay5 = LayoutDailyRewardItemNormalBinding.bind(viewDay5);

      id = R.id.viewDay6;
      View viewDay6 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay6 == null) {
        break missingId;
      }
      LayoutDailyRewardItemNormalBinding binding_viewDay6 = LayoutDailyRewardItemNormalBinding.bind(viewDay6);

      id = R.id.viewDay7;
      View viewDay7 = ViewBindings.findChildViewById(rootView, id);
      if (viewDay7 == null) {
        break missingId;
      }
      // Day 7 goes through the week-end binding, so its view must contain all nine of that
      // binding's required children, not just the five a normal day needs.
      LayoutDailyRewardItemWeekEndBinding binding_viewDay7 = LayoutDailyRewardItemWeekEndBinding.bind(viewDay7);

      // The nested bindings are passed in day order, so field viewDayN always wraps the view with
      // id viewDayN.
      return new LayoutDailyRewardItemWeekBinding((LinearLayout) rootView, binding_viewDay1,
          binding_viewDay2, binding_viewDay3, binding_viewDay4, binding_viewDay5, binding_viewDay6,
          binding_viewDay7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
