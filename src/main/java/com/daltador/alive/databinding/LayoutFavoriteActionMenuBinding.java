/*
 * Binds a menu layout with a LinearLayout root holding a header text and one included bottom-sheet
 * item. The included item is exposed as its own LayoutBottomSheetItemBinding rather than as a raw
 * view. bind finds the item view by id, wraps it with LayoutBottomSheetItemBinding.bind, and then
 * finds the header. It builds the instance only when both are present; otherwise it throws a
 * NullPointerException naming the missing id.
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

public final class LayoutFavoriteActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included item, so its inner views are reached through that
   * object rather than through a plain View.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemRemoveFromFavorites;

  @NonNull
  public final TextView txtHeader;

  private LayoutFavoriteActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemRemoveFromFavorites,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemRemoveFromFavorites = itemRemoveFromFavorites;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_favorite_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteActionMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the bind.
    int id;
    missingId: {
      id = R.id.itemRemoveFromFavorites;
      View itemRemoveFromFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveFromFavorites == null) {
        break missingId;
      }
      // The nested bind runs before txtHeader is looked up, so any exception it throws leaves this
      // method before the header is checked.
      LayoutBottomSheetItemBinding binditemRemoveFromFavorites = LayoutBottomSheetItemBinding.bind(itemRemoveFromFavorites);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups; a root of another type
      // fails with ClassCastException.
      return new LayoutFavoriteActionMenuBinding((LinearLayout) rootView,
          binditemRemoveFromFavorites, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
