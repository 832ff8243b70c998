/*
 * Holds typed references into the room seat menu layout: a LinearLayout root with two nested
 * bottom-sheet item bindings and a header TextView. Both inflate overloads end in bind, which
 * resolves every child before the private constructor runs, so an instance never exists with a
 * child missing.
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

public final class LayoutRoomSeatMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding item1;

  @NonNull
  public final LayoutBottomSheetItemBinding item2;

  @NonNull
  public final TextView txtHeader;

  private LayoutRoomSeatMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding item1, @NonNull LayoutBottomSheetItemBinding item2,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the addView below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_room_seat_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomSeatMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.item1;
      View item1;
      item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) break missingId;
      // The found view is bound as a nested bottom-sheet item, so item1 exposes that layout's
      // typed children rather than a bare View.
      LayoutBottomSheetItemBinding binding_item1 = LayoutBottomSheetItemBinding.bind(item1);

      id = R.id.item2;
      View item2;
      item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) break missingId;
      LayoutBottomSheetItemBinding binding_item2 = LayoutBottomSheetItemBinding.bind(item2);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) break missingId;

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
      return new LayoutRoomSeatMenuBinding((LinearLayout) rootView, binding_item1, binding_item2,
          txtHeader);
    }
    // Reached only by a break, with id left at the failed lookup: if item2 is absent, id is
    // R.id.item2 and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
