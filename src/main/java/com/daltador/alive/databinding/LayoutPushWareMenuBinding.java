/*
 * Gives typed access to the layout_push_ware_menu layout: a LinearLayout root with a TextView
 * header and two included items, itemHW and itemSW. Each included item is wrapped in a
 * LayoutBottomSheetItemBinding built from its view. bind checks itemHW, then itemSW, then
 * txtHeader, binding each item as soon as it is found. It reports the first id it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutPushWareMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding itemHW;

  @NonNull
  public final LayoutBottomSheetItemBinding itemSW;

  @NonNull
  public final TextView txtHeader;

  private LayoutPushWareMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemHW, @NonNull LayoutBottomSheetItemBinding itemSW,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemHW = itemHW;
    this.itemSW = itemSW;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPushWareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushWareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so that adding the root to the parent happens just once, below.
    // A null parent with attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.layout_push_ware_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushWareMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.itemHW;
      View itemHW = ViewBindings.findChildViewById(rootView, id);
      if (itemHW == null) {
        break missingId;
      }
      // Binding the nested item here means any error from LayoutBottomSheetItemBinding.bind comes
      // out before itemSW and txtHeader are looked up.
      LayoutBottomSheetItemBinding binding_itemHW = LayoutBottomSheetItemBinding.bind(itemHW);

      id = R.id.itemSW;
      View itemSW = ViewBindings.findChildViewById(rootView, id);
      if (itemSW == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemSW = LayoutBottomSheetItemBinding.bind(itemSW);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // This is reached only when all three lookups succeed. Worked case: if itemSW is missing,
      // the break leaves id as R.id.itemSW, and the error names it even though itemHW was already
      // bound.
      return new LayoutPushWareMenuBinding((LinearLayout) rootView, binding_itemHW, binding_itemSW,
          txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
