/*
 * Binds the fragment_moment_feeds layout, a CoordinatorLayout root holding an
 * AttractionsRecyclerView, a SwipeRefreshLayout and a TextView. inflate builds the tree and passes
 * the root to bind. bind resolves list, swipeContainer and txtInfo in that order and builds the
 * binding only if all three exist; otherwise it throws a NullPointerException that names the first
 * absent ID.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

public final class FragmentMomentFeedsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed as AttractionsRecyclerView, so bind accepts only that class or a subclass at R.id.list.
   */
  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  private FragmentMomentFeedsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AttractionsRecyclerView list, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.list = list;
    this.swipeContainer = swipeContainer;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_moment_feeds, parent, false);
    // parent must be non-null when attachToParent is true; the inflation above used attachToRoot
    // false, so this is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFeedsBinding bind(@NonNull View rootView) {
    int id;
    // If swipeContainer is absent, id is R.id.swipeContainer at the break, txtInfo is never looked
    // up, and the message names swipeContainer.
    missingId: {
      id = R.id.list;
      AttractionsRecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout, so binding a view whose root has another type throws
      // ClassCastException.
      return new FragmentMomentFeedsBinding((CoordinatorLayout) rootView, list, swipeContainer,
          txtInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
