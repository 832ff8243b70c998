/*
 * Wraps the layout_chat_new_contact_menu layout: a root LinearLayout with a header TextView and
 * two included items, itemArchiveAll and itemIgnoreAllMassages, each held as a nested
 * LayoutBottomSheetItemBinding. Both inflate methods finish in bind, which must find all three
 * children before it builds an instance. Otherwise it throws a NullPointerException naming the
 * first absent id.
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

public final class LayoutChatNewContactMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The item fields are bindings, not views; the included layout's views are reached through the
   * nested binding rather than through this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveAll;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreAllMassages;

  @NonNull
  public final TextView txtHeader;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LayoutChatNewContactMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemArchiveAll,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreAllMassages, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemArchiveAll = itemArchiveAll;
    this.itemIgnoreAllMassages = itemIgnoreAllMassages;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_new_contact_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatNewContactMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.itemArchiveAll;
      View itemArchiveAll = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveAll == null) {
        break missingId;
      }
      // Binding the item right after its lookup means a failure inside
      // LayoutBottomSheetItemBinding.bind stops the process before itemIgnoreAllMassages or
      // txtHeader is looked up.
      LayoutBottomSheetItemBinding binding_itemArchiveAll = LayoutBottomSheetItemBinding.bind(itemArchiveAll);

      id = R.id.itemIgnoreAllMassages;
      View itemIgnoreAllMassages = ViewBindings.findChildViewById(rootView, id);
      if (itemIgnoreAllMassages == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemIgnoreAllMassages = LayoutBottomSheetItemBinding.bind(itemIgnoreAllMassages);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout whose root is any other type fails here with
      // ClassCastException.
      return new LayoutChatNewContactMenuBinding((LinearLayout) rootView, binding_itemArchiveAll,
          binding_itemIgnoreAllMassages, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
