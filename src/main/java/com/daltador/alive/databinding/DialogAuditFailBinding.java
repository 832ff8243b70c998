/*
 * Inflates the dialog_audit_fail layout and binds it: inflate builds the view tree and passes the
 * root to bind, which finds three required TextViews by id and stores them in final fields. bind
 * throws before creating a holder if any view is missing, so a returned binding has every field
 * set.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class DialogAuditFailBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvMsg;

  public final TextView tvTitle;

  public final TextView viewSure;

  private DialogAuditFailBinding(FrameLayout rootView, TextView tvMsg, TextView tvTitle,
      TextView viewSure) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewSure = viewSure;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogAuditFailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogAuditFailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; addView below does the attaching, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_audit_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogAuditFailBinding bind(View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if tvMsg is found but tvTitle is not, the error names
      // tvTitle and viewSure is never searched.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      return new DialogAuditFailBinding((FrameLayout) rootView, tvMsg, tvTitle, viewSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
