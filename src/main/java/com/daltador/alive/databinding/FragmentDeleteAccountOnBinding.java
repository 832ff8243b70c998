/*
 * Binds the fragment_delete_account_on layout, a LinearLayout root holding three ControlTextView
 * children, tvAction, tvLogout and tvTip2. inflate creates the tree and passes the root to bind,
 * which resolves the children by id in that order and throws a NullPointerException naming the
 * first one it cannot find; otherwise it builds the binding through the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentDeleteAccountOnBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ControlTextView tvAction;

  public final ControlTextView tvLogout;

  public final ControlTextView tvTip2;

  private FragmentDeleteAccountOnBinding(LinearLayout rootView, ControlTextView tvAction,
      ControlTextView tvLogout, ControlTextView tvTip2) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvLogout = tvLogout;
    this.tvTip2 = tvTip2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container layout params and no attachment.
   */
  public static FragmentDeleteAccountOnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeleteAccountOnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root rather than parent;
    // attaching happens below and throws if the flag is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_delete_account_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDeleteAccountOnBinding bind(View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      ControlTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      ControlTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      // All three children were found; the cast fails with ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentDeleteAccountOnBinding((LinearLayout) rootView, tvAction, tvLogout, tvTip2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
