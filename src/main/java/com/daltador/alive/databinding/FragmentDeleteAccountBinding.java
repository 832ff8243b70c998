/*
 * Wraps the fragment_delete_account layout: a LinearLayout root with a FrameLayout child and a
 * ControlTextView child. inflate builds the tree and passes its root to bind, which looks up both
 * children by id and either returns a fully filled binding or throws a NullPointerException naming
 * the first missing one.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; a view with this id of another type makes the lookup in bind throw
   * ClassCastException.
   */
  public final FrameLayout frameContainer;

  public final ControlTextView tvAction;

  private FragmentDeleteAccountBinding(LinearLayout rootView, FrameLayout frameContainer,
      ControlTextView tvAction) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.tvAction = tvAction;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root for bind; addView then attaches it,
    // needing a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // Reached only once both lookups are non-null; the root cast requires a LinearLayout.
      return new FragmentDeleteAccountBinding((LinearLayout) rootView, frameContainer, tvAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
