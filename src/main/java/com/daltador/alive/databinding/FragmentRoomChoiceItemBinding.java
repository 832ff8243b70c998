/*
 * Wraps the fragment_room_choice_item layout in typed, non-null references: a RecyclerView, a
 * SwipeRefreshLayout and a nested empty-state binding. Both inflate overloads build the view tree
 * and then hand it to bind. bind resolves every child by ID and either returns a complete binding
 * or throws, naming the missing view, so callers never get a binding with some fields unset.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRoomChoiceItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which meets the ViewBinding contract by returning
   * the layout's top-level FrameLayout.
   */
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshView;

  /**
   * Holds a binding for the included layout instead of a raw view, so its children are reached
   * through that binding's own fields.
   */
  public final LayoutRoomListEmptyBinding viewEmpty;

  private FragmentRoomChoiceItemBinding(FrameLayout rootView,
      RecyclerView recyclerView, SwipeRefreshLayout refreshView,
      LayoutRoomListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentRoomChoiceItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  public static FragmentRoomChoiceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_room_choice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRoomChoiceItemBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found first as a plain View, then wrapped by LayoutRoomListEmptyBinding.bind before the
      // final binding is built.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      LayoutRoomListEmptyBinding binding_viewEmpty = LayoutRoomListEmptyBinding.bind(viewEmpty);

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException here.
      return new FragmentRoomChoiceItemBinding((FrameLayout) rootView, recyclerView, refreshView,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
