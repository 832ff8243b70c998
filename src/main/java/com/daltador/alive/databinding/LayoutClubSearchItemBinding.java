/*
 * Binds the single tvName child of the layout_club_search_item layout to a typed field. Both
 * inflate overloads inflate the layout and defer to bind, which builds the binding only when that
 * child is found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutClubSearchItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout, because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvName;

  private LayoutClubSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClubSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClubSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is returned; it is attached by hand below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_club_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClubSearchItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; breaks out with its id if it is missing.
    int id;
    missingId: {
      id = R.id.tvName;
      ControlTextView tvName = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when tvName exists.
      return new LayoutClubSearchItemBinding((LinearLayout) rootView, tvName);
    }
    // Only tvName can fail here, so the message always ends with the tvName resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
