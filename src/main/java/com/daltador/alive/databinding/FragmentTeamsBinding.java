/*
 * Binds the fragment_teams layout, a FrameLayout root with a RecyclerView and an included
 * empty-state layout. bind finds the RecyclerView, then finds the included layout's view and wraps
 * it in a LayoutListEmptyBinding, so viewEmpty is a nested binding rather than a plain view. A
 * missing id stops bind with an exception naming it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentTeamsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the included view, giving access to that layout's own views.
   */
  @NonNull
  public final LayoutListEmptyBinding viewEmpty;

  private FragmentTeamsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutListEmptyBinding viewEmpty) {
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
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true adds the root to parent by hand, so parent must be non-null then; the
   * inflater itself never attaches.
   */
  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamsBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error below.
    int id;
    missingId: {
      // The resource id is recycler_view while the field is recyclerView, so the layout must use
      // that exact id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View first so the null check can run before the nested binding is built.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs only after the included view was found; its own lookups happen inside
      // LayoutListEmptyBinding.bind.
      LayoutListEmptyBinding binding_viewEmpty = LayoutListEmptyBinding.bind(viewEmpty);

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentTeamsBinding((FrameLayout) rootView, recyclerView, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if recycler_view exists but viewEmpty does not, id is R.id.viewEmpty here and no
    // nested binding is made.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
