/*
 * Binds the four required children of the fragment_live_sub_item layout, whose root is a
 * LinearLayout, to typed public fields. inflate builds the tree and hands its root to bind. bind
 * looks up each child by ID and constructs the binding only when all are found; otherwise it
 * throws, naming the first missing ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;

public final class FragmentLiveSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSub;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ImageView viewFilter;

  /**
   * Private so that instances come only from bind, after all four children have been found.
   */
  private FragmentLiveSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewSub,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ImageView viewFilter) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewSub = recyclerViewSub;
    this.refreshView = refreshView;
    this.viewFilter = viewFilter;
  }

  /**
   * Returns the LinearLayout root, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back to be bound; attaching is
    // done below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_live_sub_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in declaration order, and the first absent one is reported.
   */
  @NonNull
  public static FragmentLiveSubItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSub;
      RecyclerView recyclerViewSub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSub == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewFilter;
      ImageView viewFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewFilter == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only when every child was found.
      return new FragmentLiveSubItemBinding((LinearLayout) rootView, recyclerView, recyclerViewSub,
          refreshView, viewFilter);
    }
    // getResourceName expands the failed ID into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
