/*
 * Binds a LinearLayout-rooted list layout that holds one required RecyclerView. inflate builds the
 * tree and passes its root to bind, which looks up the list view and builds the binding only if it
 * is found; otherwise it throws with the missing id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;

public final class FragmentFansClubListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentFansClubListBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentFansClubListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFansClubListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is added to by hand, and only when attachToParent
    // is true, which then needs the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fans_club_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFansClubListBinding bind(View rootView) {
    // On a missing child view, jumps out with its id to report it.
    int id;
    missingId: {
      // The emoji-effect binding looks up this same id, but the search covers only the views below
      // rootView, so the two layouts do not interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after the lookup, so a root of another type fails here
      // with a ClassCastException.
      return new FragmentFansClubListBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
