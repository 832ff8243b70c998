/*
 * Binds a layout rooted at a LinearLayout that must hold two children, pnlBubble and txt. inflate
 * builds the tree from control_chatcell_aggregator_removed and may attach it to a parent, then
 * bind resolves both children by id before constructing the binding, or throws with the name of
 * the id it could not find.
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
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatcellAggregatorRemovedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pnlBubble;

  @NonNull
  public final ControlTextView txt;

  /**
   * Private, so only bind creates instances, and only after both lookups succeed.
   */
  private ControlChatcellAggregatorRemovedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pnlBubble, @NonNull ControlTextView txt) {
    this.rootView = rootView;
    this.pnlBubble = pnlBubble;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatcellAggregatorRemovedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatcellAggregatorRemovedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens below when requested, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.control_chatcell_aggregator_removed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatcellAggregatorRemovedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the shared error path with id still set to the
    // view being sought.
    missingId: {
      // pnlBubble is looked up first, so when both ids are missing the error names pnlBubble.
      id = R.id.pnlBubble;
      LinearLayout pnlBubble = ViewBindings.findChildViewById(rootView, id);
      if (pnlBubble == null) {
        break missingId;
      }

      id = R.id.txt;
      // findChildViewById yields null when no view below the root has this id; a view of another
      // class here throws ClassCastException.
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ControlChatcellAggregatorRemovedBinding((LinearLayout) rootView, pnlBubble, txt);
    }
    // For example, if txt is absent, id equals R.id.txt and getResourceName gives its name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
