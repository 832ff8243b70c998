/*
 * Binds the layout_settings_key_value_removable tree, whose root must be a LinearLayout, to typed
 * references for btnMore and txtMore, and builds the holder only when both are found under the
 * root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutSettingsKeyValueRemovableBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnMore;

  public final TextView txtMore;

  private LayoutSettingsKeyValueRemovableBinding(LinearLayout rootView,
      LinearLayout btnMore, TextView txtMore) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.txtMore = txtMore;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsKeyValueRemovableBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsKeyValueRemovableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and handed to
    // bind; attaching to parent is done with addView instead.
    View root = inflater.inflate(R.layout.layout_settings_key_value_removable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsKeyValueRemovableBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // If btnMore is missing, txtMore is never searched and the message names btnMore, even when
      // both are absent.
      id = R.id.btnMore;
      LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.txtMore;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // lookups succeed.
      return new LayoutSettingsKeyValueRemovableBinding((LinearLayout) rootView, btnMore, txtMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
