/*
 * Binds the control_internalcategoryitem layout, a LinearLayout root with one LinearLayout child,
 * to typed fields. inflate builds the tree and passes its root to bind. bind finds that single
 * child by id or throws naming it.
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

public final class ControlInternalcategoryitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlCategorySubItems;

  private ControlInternalcategoryitemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlCategorySubItems) {
    this.rootView = rootView;
    this.pnlCategorySubItems = pnlCategorySubItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInternalcategoryitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInternalcategoryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned, then added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_internalcategoryitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInternalcategoryitemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any break here always reports pnlCategorySubItems.
    missingId: {
      id = R.id.pnlCategorySubItems;
      LinearLayout pnlCategorySubItems = ViewBindings.findChildViewById(rootView, id);
      if (pnlCategorySubItems == null) {
        break missingId;
      }

      // Both the root and the child must be LinearLayouts; a root of another type fails this cast.
      return new ControlInternalcategoryitemBinding((LinearLayout) rootView, pnlCategorySubItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
