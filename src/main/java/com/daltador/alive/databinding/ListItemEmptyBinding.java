/*
 * Wraps the empty list-item layout, which consists of a single RelativeLayout root. inflate builds
 * it and hands it to bind. bind exposes the root twice, through getRoot() and through the
 * listItemEmpty field, and both refer to the same object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ListItemEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout listItemEmpty;

  private ListItemEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout listItemEmpty) {
    this.rootView = rootView;
    this.listItemEmpty = listItemEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The addView below does that only on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEmptyBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because the cast below would accept null and the binding
    // would otherwise hold a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The listItemEmpty ID belongs to the root element, so the root is reused rather than searched
    // for among its children.
    RelativeLayout listItemEmpty = (RelativeLayout) rootView;

    return new ListItemEmptyBinding((RelativeLayout) rootView, listItemEmpty);
  }
}
