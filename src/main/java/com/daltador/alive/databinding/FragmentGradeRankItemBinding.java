/*
 * Binds the views of the fragment_grade_rank_item layout to typed fields: a FrameLayout root
 * holding a SwipeRefreshLayout and a RecyclerViewAtViewPager2. Callers either inflate the layout,
 * which then binds it, or call bind on a view already inflated. Both paths end in the private
 * constructor, so every instance has all its views present.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentGradeRankItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerViewAtViewPager2 rvRank;

  private FragmentGradeRankItemBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerViewAtViewPager2 rvRank) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGradeRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGradeRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the call return the root itself, not the parent, while the
    // parent still supplies layout params. The root is added by hand below, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_grade_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGradeRankItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // id is set before each lookup. So if refreshView is found but rvRank is not, id still
      // equals R.id.rvRank when the block is left.
      id = R.id.rvRank;
      RecyclerViewAtViewPager2 rvRank = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGradeRankItemBinding((FrameLayout) rootView, refreshView, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
