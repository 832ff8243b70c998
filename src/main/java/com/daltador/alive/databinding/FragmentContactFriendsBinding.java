/*
 * Binds the fragment_contact_friends layout, which holds a RecyclerView and an included sub-layout
 * that is itself wrapped by LayoutListContactBinding. inflate builds the tree and calls bind. bind
 * resolves both children in order, nests the second binding, and throws on the first id it cannot
 * find.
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

public final class FragmentContactFriendsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding for the included layout rather than a plain View; the include's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutListContactBinding viewEmpty;

  private FragmentContactFriendsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutListContactBinding viewEmpty) {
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
  public static FragmentContactFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_contact_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactFriendsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first id that is missing gets reported.
    int id;
    missingId: {
      // The lookup uses R.id.recycler_view, so the field name recyclerView does not match the XML
      // id.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed to LayoutListContactBinding.bind,
      // which does its own lookups. A child absent inside the include is reported from that call,
      // not from this method's error path.
      LayoutListContactBinding binding_viewEmpty = LayoutListContactBinding.bind(viewEmpty);

      return new FragmentContactFriendsBinding((FrameLayout) rootView, recyclerView,
          binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
