/*
 * Binds the fragment_contribution_item layout: a LiveSwipeRefreshLayout and a RecyclerView named
 * rvRank under a FrameLayout root. inflate leads to bind, which finds refreshView and then rvRank.
 * bind throws naming the first id it cannot find, and otherwise builds the holder.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.LiveSwipeRefreshLayout;

public final class FragmentContributionItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LiveSwipeRefreshLayout, so the layout element must be that class for the assignment
   * in bind to succeed.
   */
  @NonNull
  public final LiveSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvRank;

  private FragmentContributionItemBinding(@NonNull FrameLayout rootView,
      @NonNull LiveSwipeRefreshLayout refreshView, @NonNull RecyclerView rvRank) {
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
  public static FragmentContributionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContributionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contribution_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContributionItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    missingId: {
      // Each id is searched across the root's descendants, so rvRank is found wherever it sits
      // under the root, not only among refreshView's children.
      id = R.id.refreshView;
      LiveSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root cast needs a FrameLayout.
      return new FragmentContributionItemBinding((FrameLayout) rootView, refreshView, rvRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
