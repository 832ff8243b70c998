/*
 * Gives typed access to a layout whose root is a NestedScrollableHost holding a RecyclerView. The
 * root is exposed both through getRoot and as container. Inflation hands the root to bind, which
 * finds the RecyclerView by id and throws with its resource name if it is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.NestedScrollableHost;

public final class FragmentLiveGiftItemBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableHost rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final NestedScrollableHost container;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLiveGiftItemBinding(@NonNull NestedScrollableHost rootView,
      @NonNull NestedScrollableHost container, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and addView does the attaching, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGiftItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root itself rather than a child found by id, so it needs no
      // missing-id check; a root of any other type throws ClassCastException before the lookup
      // runs.
      NestedScrollableHost container = (NestedScrollableHost) rootView;

      id = R.id.recycler_view;
      // This is the only lookup that can fail, so the thrown message can only name recycler_view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentLiveGiftItemBinding((NestedScrollableHost) rootView, container,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
