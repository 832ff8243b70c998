/*
 * Wraps one tree of the layout_invitegameparams layout and gives direct access to its btnDorbeno
 * child and its progress bar. Both inflate overloads end in bind, which finds every required child
 * by ID and throws if one is absent, so any instance holds a complete set of views. The views are
 * stored in final fields by the private constructor and never change.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltador.alive.R;

public final class LayoutInvitegameparamsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that ControlIcontextBinding.bind returned for the btnDorbeno view, not the
   * plain View, so that view's own children are reached through this object.
   */
  @NonNull
  public final ControlIcontextBinding btnDorbeno;

  @NonNull
  public final ProgressBar progress;

  private LayoutInvitegameparamsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlIcontextBinding btnDorbeno, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.btnDorbeno = btnDorbeno;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvitegameparamsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block. id still holds the ID just searched, so
    // the exception below names the first missing view.
    missingId: {
      id = R.id.btnDorbeno;
      View btnDorbeno = ViewBindings.findChildViewById(rootView, id);
      if (btnDorbeno == null) {
        break missingId;
      }
      ControlIcontextBinding binding_btnDorbeno = ControlIcontextBinding.bind(btnDorbeno);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a LinearLayout fails at this
      // cast with a ClassCastException.
      return new LayoutInvitegameparamsBinding((LinearLayout) rootView, binding_btnDorbeno,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutInvitegameparamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvitegameparamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root. Passing parent still gives the root layout params that suit the parent's
    // type.
    View root = inflater.inflate(R.layout.layout_invitegameparams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
