/*
 * Gives a LinearLayout-rooted layout typed access to five required views: a header FrameLayout, a
 * TabLayout, two TextViews and a ViewPager2. The inflate overloads inflate the layout and pass the
 * root to bind, which returns a binding only when all five are found. Nothing here connects the
 * tabs to the pager; any pairing is done by code that uses the binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRoomUserContributionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout pnlHeader;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called only from bind after all five lookups succeed, so every stored reference is non-null.
   */
  private FragmentRoomUserContributionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout pnlHeader, @NonNull TabLayout tabs, @NonNull TextView tvGift,
      @NonNull TextView tvWater, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.pnlHeader = pnlHeader;
    this.tabs = tabs;
    this.tvGift = tvGift;
    this.tvWater = tvWater;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomUserContributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomUserContributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_room_user_contribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children of rootView are searched in declaration order, and a view of the wrong class throws
   * ClassCastException at its assignment.
   */
  @NonNull
  public static FragmentRoomUserContributionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the first missing view.
    int id;
    // A missing view breaks out with id naming it. For example, if viewpager, the last lookup, is
    // absent, id is R.id.viewpager.
    missingId: {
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

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, even when all five children exist.
      return new FragmentRoomUserContributionBinding((LinearLayout) rootView, pnlHeader, tabs,
          tvGift, tvWater, viewpager);
    }
    // The integer id becomes a readable resource name before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
