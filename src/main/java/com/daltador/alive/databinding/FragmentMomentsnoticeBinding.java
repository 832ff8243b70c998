/*
 * Binds the fragment_momentsnotice layout, whose root is a CoordinatorLayout, to three typed
 * fields. inflate inflates the layout and passes it to bind. bind looks up each child by id and
 * builds the binding only when all three are found; otherwise it throws with the missing id's
 * resource name.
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

public final class FragmentMomentsnoticeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AttractionsRecyclerView list;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private FragmentMomentsnoticeBinding(@NonNull CoordinatorLayout rootView,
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
  public static FragmentMomentsnoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentsnoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately.
    View root = inflater.inflate(R.layout.fragment_momentsnotice, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentsnoticeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this lookup returns null and bind fails on list.
      id = R.id.list;
      // A view with this id that is not an AttractionsRecyclerView throws ClassCastException at
      // this assignment.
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

      // Cast after the lookups; a root of another type throws ClassCastException here.
      return new FragmentMomentsnoticeBinding((CoordinatorLayout) rootView, list, swipeContainer,
          txtInfo);
    }
    // id still holds the failed lookup's value, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
