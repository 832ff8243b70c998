/*
 * Binds a LinearLayout-rooted menu made of three item views, each wrapped in its own
 * LayoutBottomSheetItemBinding. bind finds each item view under the root and immediately passes it
 * as the root of a nested binding, so lookups for an item's contents are scoped to that item
 * alone. The three items are handled in a fixed order, and the outer binding is built only after
 * all three nested bindings exist.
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

public final class LayoutCreateMomentActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutBottomSheetItemBinding cancel;

  @NonNull
  public final LayoutBottomSheetItemBinding discardChanges;

  @NonNull
  public final LayoutBottomSheetItemBinding saveDraft;

  private LayoutCreateMomentActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBottomSheetItemBinding cancel,
      @NonNull LayoutBottomSheetItemBinding discardChanges,
      @NonNull LayoutBottomSheetItemBinding saveDraft) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.discardChanges = discardChanges;
    this.saveDraft = saveDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_create_moment_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateMomentActionsMenuBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cancel;
      // The lookup yields a plain View because only its presence is checked here; its inner
      // structure is resolved by the nested bind below.
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      // The nested bind runs before the next item is searched, so any exception it raises stops
      // the whole binding before discardChanges or saveDraft are checked.
      LayoutBottomSheetItemBinding binding_cancel = LayoutBottomSheetItemBinding.bind(cancel);

      id = R.id.discardChanges;
      View discardChanges = ViewBindings.findChildViewById(rootView, id);
      if (discardChanges == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_discardChanges = LayoutBottomSheetItemBinding.bind(discardChanges);

      id = R.id.saveDraft;
      View saveDraft = ViewBindings.findChildViewById(rootView, id);
      if (saveDraft == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding binding_saveDraft = LayoutBottomSheetItemBinding.bind(saveDraft);

      // The root cast requires a LinearLayout, and the three nested bindings are passed in the
      // same order their ids were resolved.
      return new LayoutCreateMomentActionsMenuBinding((LinearLayout) rootView, binding_cancel,
          binding_discardChanges, binding_saveDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
