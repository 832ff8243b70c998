/*
 * Keeps typed references to a FrameLayout-rooted layout that holds a RecyclerView and a
 * SwipeRefreshLayout. inflate inflates it and passes the root to bind, which looks up both
 * children and throws, naming the id, if either is missing.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRoomBgListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  private FragmentRoomBgListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_bg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBgListBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before each search so that, after a break, it names the absent view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast throws ClassCastException if the root is not a
      // FrameLayout.
      return new FragmentRoomBgListBinding((FrameLayout) rootView, recyclerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
