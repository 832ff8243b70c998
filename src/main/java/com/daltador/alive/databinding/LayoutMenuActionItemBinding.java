/*
 * Wraps a menu action item whose LinearLayout root holds a nested bottom-sheet item content
 * layout. bind finds that nested layout's root by its ID and builds a
 * LayoutBottomSheetItemContentBinding from it, so the outer binding exposes the inner binding
 * rather than a plain view. Callers reach the inner views through itemContent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutMenuActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding, not a view, so the content row's children are reached through this field's
   * own fields.
   */
  @NonNull
  public final LayoutBottomSheetItemContentBinding itemContent;

  private LayoutMenuActionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemContentBinding itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes LayoutParams only; addView attaches, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuActionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemContent;
      // Looked up as a plain View because its type matters only to the nested bind call that
      // follows.
      View itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }
      // The nested bind does its own checks, so a view missing inside the included content is
      // reported by that call, not by the message below.
      LayoutBottomSheetItemContentBinding binding_itemContent = LayoutBottomSheetItemContentBinding.bind(itemContent);

      return new LayoutMenuActionItemBinding((LinearLayout) rootView, binding_itemContent);
    }
    // Reached only when the itemContent view itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
