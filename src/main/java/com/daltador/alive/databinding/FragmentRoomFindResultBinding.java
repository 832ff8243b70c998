/*
 * Binds the fragment_room_find_result layout: a FrameLayout root, a RecyclerViewAtViewPager2, and
 * an included child wrapped in its own nested LayoutRoomListEmptyBinding. inflate creates the tree
 * and delegates to bind. bind resolves both children by id and throws NullPointerException naming
 * the first one absent. Only after both lookups succeed does it wrap the included child and
 * construct the binding.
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

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.RecyclerViewAtViewPager2;

public final class FragmentRoomFindResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 recyclerView;

  /**
   * Held as a nested binding rather than a View, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutRoomListEmptyBinding viewEmpty;

  private FragmentRoomFindResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerViewAtViewPager2 recyclerView, @NonNull LayoutRoomListEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomFindResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomFindResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately, so bind always receives
    // the inflated root and not parent.
    View root = inflater.inflate(R.layout.fragment_room_find_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomFindResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerViewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested bind below.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after both lookups succeed, so a missing viewEmpty is reported under its own id
      // before this nested bind is attempted.
      LayoutRoomListEmptyBinding binding_viewEmpty = LayoutRoomListEmptyBinding.bind(viewEmpty);

      return new FragmentRoomFindResultBinding((FrameLayout) rootView, recyclerView,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
