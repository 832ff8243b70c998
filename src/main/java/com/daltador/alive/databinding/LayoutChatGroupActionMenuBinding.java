/*
 * Binds the group chat action menu layout: a header text plus three rows that reuse the
 * bottom-sheet item layout, held as nested LayoutBottomSheetItemBinding objects. bind finds each
 * row below the root and wraps it at once, then finds the header. The first absent view stops the
 * chain with an exception naming that view's resource. inflate creates the tree and defers to
 * bind.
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

public final class LayoutChatGroupActionMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is a nested binding; callers reach a row's children through its own fields, not
   * through this class.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding conversationsPreferences;

  @NonNull
  public final LayoutBottomSheetItemBinding itemArchiveConversations;

  @NonNull
  public final LayoutBottomSheetItemBinding itemIgnoreAllMassages;

  @NonNull
  public final TextView txtHeader;

  private LayoutChatGroupActionMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding conversationsPreferences,
      @NonNull LayoutBottomSheetItemBinding itemArchiveConversations,
      @NonNull LayoutBottomSheetItemBinding itemIgnoreAllMassages, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.conversationsPreferences = conversationsPreferences;
    this.itemArchiveConversations = itemArchiveConversations;
    this.itemIgnoreAllMassages = itemIgnoreAllMassages;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatGroupActionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatGroupActionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachToParent true requires a non-null parent for
    // addView.
    @NonNull View root = inflater.inflate(R.layout.layout_chat_group_action_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatGroupActionMenuBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in 'id'.
    int id;
    missingId: {
      id = R.id.conversationsPreferences;
      // The lookup runs against rootView's descendants, so all three rows and the header must sit
      // inside this layout's own tree.
      View conversationsPreferences = ViewBindings.findChildViewById(rootView, id);
      if (conversationsPreferences == null) {
        break missingId;
      }
      // Wrapping straight after the null check means a row binding is built before the following
      // ids are tried.
      LayoutBottomSheetItemBinding binding_conversationsPreferences = LayoutBottomSheetItemBinding.bind(conversationsPreferences);

      id = R.id.itemArchiveConversations;
      View itemArchiveConversations = ViewBindings.findChildViewById(rootView, id);
      if (itemArchiveConversations == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_itemArchiveConversations = LayoutBottomSheetItemBinding.bind(itemArchiveConversations);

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

      // Reached only when all four lookups succeeded; the root cast needs a LinearLayout and
      // otherwise throws ClassCastException.
      return new LayoutChatGroupActionMenuBinding((LinearLayout) rootView,
          binding_conversationsPreferences, binding_itemArchiveConversations,
          binding_itemIgnoreAllMassages, txtHeader);
    }
    // For example, with all three rows found but no header, 'id' is R.id.txtHeader and the message
    // gives that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
