/*
 * Holds the fragment_date_picker_item layout's FrameLayout root and its one DatePicker, found by
 * id in bind, which inflate calls on the freshly built tree; if the picker is absent bind throws a
 * NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import com.daltador.alive.R;

public final class FragmentDatePickerItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final DatePicker datePicker;

  private FragmentDatePickerItemBinding(FrameLayout rootView, DatePicker datePicker) {
    this.rootView = rootView;
    this.datePicker = datePicker;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentDatePickerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDatePickerItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater so the layout root, not parent, reaches bind; addView
    // attaches it and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_date_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDatePickerItemBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if bind is given a view that is not a
      // FrameLayout.
      return new FragmentDatePickerItemBinding((FrameLayout) rootView, datePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
