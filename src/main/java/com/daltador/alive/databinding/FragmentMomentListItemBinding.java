/*
 * Binds the moment list item layout, whose root is itself a SwipeRefreshLayout. bind finds the
 * included empty layout and wraps it in a LayoutListEmptyBinding, finds the
 * RecyclerViewAtViewPager2, and takes the refresh view from the root rather than by lookup. Only
 * the first two steps can report a missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentMomentListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LayoutListEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Holds the same object that getRoot returns, since bind fills it from the root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentMomentListItemBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutListEmptyBinding layoutEmpty, @NonNull RecyclerViewAtViewPager2 recyclerView,
      @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; the attach, when requested,
    // is done below.
    View root = inflater.inflate(R.layout.fragment_moment_list_item, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding before the list lookup, so the field
      // exposes the empty layout's views through that binding.
      LayoutListEmptyBinding binding_layoutEmpty = LayoutListEmptyBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh view, so it is cast rather than searched for among the
      // root's children; a root of another type throws ClassCastException here, before the
      // constructor runs.
      SwipeRefreshLayout refreshView = (SwipeRefreshLayout) rootView;

      return new FragmentMomentListItemBinding((SwipeRefreshLayout) rootView, binding_layoutEmpty,
          recyclerView, refreshView);
    }
    // Only layoutEmpty or recyclerView can reach here, since refreshView involves no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
