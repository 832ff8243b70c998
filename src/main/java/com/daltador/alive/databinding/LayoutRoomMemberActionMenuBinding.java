/*
 * Binds the member action menu: a header text view and two rows, each wrapped in its own
 * LayoutBottomSheetItemBinding. The inflate overloads build
 * R.layout.layout_room_member_action_menu and pass the root to bind. bind finds each row by ID and
 * binds it as a nested layout before moving on. A failure in an outer lookup or a nested bind ends
 * construction, so no partial instance is returned.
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

public final class LayoutRoomMemberActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the row found under R.id.itemAdmin; that row's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAdmin;

  @NonNull
  public final LayoutBottomSheetItemBinding itemRemove;

  @NonNull
  public final TextView txtHeader;

  private LayoutRoomMemberActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAdmin,
      @NonNull LayoutBottomSheetItemBinding itemRemove, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAdmin = itemAdmin;
    this.itemRemove = itemRemove;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the menu's LinearLayout; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_room_member_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRoomMemberActionMenuBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its ID.
    int id;
    missingId: {
      id = R.id.itemAdmin;
      View itemAdmin = ViewBindings.findChildViewById(rootView, id);
      if (itemAdmin == null) {
        break missingId;
      }
      // The nested bind runs as soon as the row is found, so an exception from it surfaces before
      // itemRemove or txtHeader is looked up.
      LayoutBottomSheetItemBinding binditemAdmin = LayoutBottomSheetItemBinding.bind(itemAdmin);

      id = R.id.itemRemove;
      View itemRemove = ViewBindings.findChildViewById(rootView, id);
      if (itemRemove == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binditemRemove = LayoutBottomSheetItemBinding.bind(itemRemove);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last; a root of another type fails with
      // ClassCastException even though every child was found.
      return new LayoutRoomMemberActionMenuBinding((LinearLayout) rootView, binditemAdmin,
          binditemRemove, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
