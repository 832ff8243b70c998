/*
 * Binds layout_travellistsearch, whose root is itself a ListView, so the binding's root and its
 * listSearch field are the same object and bind performs no child lookups.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.daltador.alive.R;

public final class LayoutTravellistsearchBinding implements ViewBinding {
  private final ListView rootView;

  public final ListView listSearch;

  private LayoutTravellistsearchBinding(ListView rootView, ListView listSearch) {
    this.rootView = rootView;
    this.listSearch = listSearch;
  }

  @Override
  public ListView getRoot() {
    return rootView;
  }

  public static LayoutTravellistsearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTravellistsearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travellistsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTravellistsearchBinding bind(View rootView) {
    // Needed because casting null does not throw, so without this check a null root would be
    // stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the passed view is not a ListView.
    ListView listSearch = (ListView) rootView;

    return new LayoutTravellistsearchBinding((ListView) rootView, listSearch);
  }
}
