/*
 * Holds the views of the view_dev_pass layout: a RelativeLayout root with a cancel Button, a
 * ControlTextView named btnSelect, a password EditText and a title ControlTextView. inflate builds
 * the tree, optionally adds it to a parent, and then calls bind. bind finds the four children in
 * order and builds the instance only when every one is found. A missing child raises a
 * NullPointerException that carries the resource name of the first absent id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ViewDevPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ControlTextView btnSelect;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ControlTextView tvTitle;

  private ViewDevPassBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ControlTextView btnSelect, @NonNull EditText editPassword,
      @NonNull ControlTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSelect = btnSelect;
    this.editPassword = editPassword;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDevPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDevPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose, so the same code path serves both cases; attachToParent then
    // decides whether addView runs, and a null parent with true fails there.
    View root = inflater.inflate(R.layout.view_dev_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDevPassBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported: if both btnCancel and tvTitle are
    // missing, only btnCancel is named, because the first miss exits the block.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      ControlTextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ViewDevPassBinding((RelativeLayout) rootView, btnCancel, btnSelect, editPassword,
          tvTitle);
    }
    // Reached only through a break, when id holds the id that findChildViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
