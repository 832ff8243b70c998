/*
 * Binds layout_gender_menu, a LinearLayout root with a header text and two included sub-layouts,
 * each wrapped in its own LayoutBottomSheetItemBinding. bind finds each included root by id as a
 * plain View and passes it straight to LayoutBottomSheetItemBinding.bind. As a result, both nested
 * bindings are built before the header is checked.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutGenderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemFemale;

  @NonNull
  public final LayoutBottomSheetItemBinding itemMale;

  @NonNull
  public final TextView txtHeader;

  private LayoutGenderMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemFemale,
      @NonNull LayoutBottomSheetItemBinding itemMale, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemFemale = itemFemale;
    this.itemMale = itemMale;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gender_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenderMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.itemFemale;
      View itemFemale = ViewBindings.findChildViewById(rootView, id);
      if (itemFemale == null) {
        break missingId;
      }
      // Called as soon as the female item is found; any exception from this nested bind propagates
      // directly and is not turned into the missing-id message below.
      LayoutBottomSheetItemBinding binding_itemFemale = LayoutBottomSheetItemBinding.bind(itemFemale);

      id = R.id.itemMale;
      View itemMale = ViewBindings.findChildViewById(rootView, id);
      if (itemMale == null) {
        break missingId;
      }
      // Same for the male item; if this throws, txtHeader is never looked up.
      LayoutBottomSheetItemBinding binding_itemMale = LayoutBottomSheetItemBinding.bind(itemMale);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Holds the nested bindings, not the raw views, so callers reach the item children through
      // itemFemale and itemMale.
      return new LayoutGenderMenuBinding((LinearLayout) rootView, binding_itemFemale,
          binding_itemMale, txtHeader);
    }
    // Only the three ids searched in this method can reach this message; ids inside the included
    // items are handled by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
