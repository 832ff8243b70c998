/*
 * Wraps an inflated fragment_club_streamer_record layout, whose root must be a LinearLayout, and
 * holds a typed reference to its one RecyclerView. Both inflate overloads build the view tree and
 * hand it to bind, which looks the child up by id and either returns a binding or throws when it
 * is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

@SuppressWarnings("all")
public final class FragmentClubStreamerRecordBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Never null once an instance exists, since bind throws before reaching the constructor if the
   * lookup fails.
   */
  public final RecyclerView recyclerView;

  private FragmentClubStreamerRecordBinding(
      LinearLayout rootView,
      RecyclerView recyclerView
  ) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentClubStreamerRecordBinding inflate(LayoutInflater inflater

  ) {
    return inflate(inflater, null, false);
  }

  public static FragmentClubStreamerRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attachment
    // waits for addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_club_streamer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClubStreamerRecordBinding bind(
      View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentClubStreamerRecordBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
