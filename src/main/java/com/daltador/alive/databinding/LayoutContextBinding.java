/*
 * Wraps the layout_context layout, whose root is a LinearLayout holding one ListView, and exposes
 * that list as listOptions. The inflate overloads build the tree and pass it to bind. bind finds
 * the list by id and throws a NullPointerException naming the id if it is absent, so a returned
 * binding always has a non-null list.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daltador.alive.R;

public final class LayoutContextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listOptions;

  private LayoutContextBinding(@NonNull LinearLayout rootView, @NonNull ListView listOptions) {
    this.rootView = rootView;
    this.listOptions = listOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is added by hand below after it has taken
    // layout params from the parent.
    View root = inflater.inflate(R.layout.layout_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.listOptions;
      ListView listOptions = ViewBindings.findChildViewById(rootView, id);
      if (listOptions == null) {
        break missingId;
      }

      // This fails with a ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutContextBinding((LinearLayout) rootView, listOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
