/*
 * Binds the chat action menu layout: a header text plus three rows that each reuse the
 * bottom-sheet item layout. bind finds the rows and the header below the root, wraps each row in a
 * LayoutBottomSheetItemBinding so callers reach the row's own children through it, and returns the
 * holder. The first absent view ends the lookup with an exception naming that view's resource.
 * inflate only builds the tree and defers to bind.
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

public final class LayoutChatActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included row rather than a plain view; callers go through its fields to
   * reach the row's children.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding itemAddToFavorites;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveUser;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreUser;

  @NonNull
  public final TextView txtHeader;

  private LayoutChatActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding itemAddToFavorites,
      @NonNull LayoutBottomSheetItemBinding itemArchiveUser,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreUser, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.itemAddToFavorites = itemAddToFavorites;
    this.itemArchiveUser = itemArchiveUser;
    this.itemIgnoreUser = itemIgnoreUser;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps parent only as a source of layout params; attachToParent
    // true then requires a non-null parent for addView.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatActionMenuBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.itemAddToFavorites;
      View itemAddToFavorites = ViewBindings.findChildViewById(rootView, id);
      if (itemAddToFavorites == null) {
        break missingId;
      }
      // Wrapping happens right after each lookup, so a row is bound before the later views are
      // checked.
      LayoutBottomSheetItemBinding binding_itemAddToFavorites = LayoutBottomSheetItemBinding.bind(itemAddToFavorites);

      id = R.id.itemArchiveUser;
      View itemArchiveUser = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemArchiveUser = LayoutBottomSheetItemBinding.bind(itemArchiveUser);

      id = R.id.itemIgnoreUser;
      View itemIgnoreUser = ViewBindings.findChildViewById(rootView, id);
      if (itemIgnoreUser == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemIgnoreUser = LayoutBottomSheetItemBinding.bind(itemIgnoreUser);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Checks run in the fixed order shown; with all rows present but txtHeader absent, 'id'
      // holds R.id.txtHeader and the message ends with that resource name.
      return new LayoutChatActionMenuBinding((LinearLayout) rootView, binding_itemAddToFavorites,
          binding_itemArchiveUser, binding_itemIgnoreUser, txtHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
