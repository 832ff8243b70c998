/*
 * Binds a layout rooted at a RelativeLayout that must contain a child RelativeLayout with id
 * pnlInputRoot. inflate builds the view and attaches it only on request, then bind looks up that
 * child and fails with a named error if it is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class ControlChatRecordvoicerootBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlInputRoot;

  private ControlChatRecordvoicerootBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlInputRoot) {
    this.rootView = rootView;
    this.pnlInputRoot = pnlInputRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent-derived layout parameters;
    // addView then attaches only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.control_chat_recordvoiceroot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChatRecordvoicerootBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to a single error path, while id still
    // holds the resource that was being searched for.
    missingId: {
      id = R.id.pnlInputRoot;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing there carries this id.
      RelativeLayout pnlInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new ControlChatRecordvoicerootBinding((RelativeLayout) rootView, pnlInputRoot);
    }
    // getResourceName turns the numeric id into its resource name, so the message tells which view
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
