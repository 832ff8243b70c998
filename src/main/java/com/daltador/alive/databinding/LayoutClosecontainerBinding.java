/*
 * Binds the layout_closecontainer resource, whose root is a RelativeLayout, to an ImageView
 * btnClose and two FrameLayout panels, pnlContainer and pnlForeground. inflate produces the root
 * and passes it to bind. bind finds the three children by id and either builds the binding or
 * throws NullPointerException for the first missing one.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;

public final class LayoutClosecontainerBinding implements ViewBinding {
  /**
   * Returned by getRoot as RelativeLayout, the type bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout pnlContainer;

  @NonNull
  public final FrameLayout pnlForeground;

  private LayoutClosecontainerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout pnlContainer, @NonNull FrameLayout pnlForeground) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.pnlContainer = pnlContainer;
    this.pnlForeground = pnlForeground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosecontainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosecontainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView only when
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_closecontainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosecontainerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if pnlContainer is missing, the break leaves id at R.id.pnlContainer, pnlForeground
    // is never looked up, and the message names pnlContainer.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.pnlContainer;
      FrameLayout pnlContainer = ViewBindings.findChildViewById(rootView, id);
      if (pnlContainer == null) {
        break missingId;
      }

      id = R.id.pnlForeground;
      FrameLayout pnlForeground = ViewBindings.findChildViewById(rootView, id);
      if (pnlForeground == null) {
        break missingId;
      }

      return new LayoutClosecontainerBinding((RelativeLayout) rootView, btnClose, pnlContainer,
          pnlForeground);
    }
    // getResourceName converts the numeric id into its full resource name, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
