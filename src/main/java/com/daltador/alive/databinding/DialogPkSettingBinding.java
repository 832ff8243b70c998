/*
 * Binds the dialog_pk_setting layout, a LinearLayout root holding one CheckBox, to the cbSetting
 * field. inflate builds the tree and hands its root to bind. bind throws a NullPointerException
 * naming the id when no checkbox with that id is found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class DialogPkSettingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbSetting;

  private DialogPkSettingBinding(LinearLayout rootView, CheckBox cbSetting) {
    this.rootView = rootView;
    this.cbSetting = cbSetting;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogPkSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPkSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pk_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPkSettingBinding bind(View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // With a single lookup, the only failure path leaves id equal to R.id.cbSetting.
    missingId: {
      id = R.id.cbSetting;
      CheckBox cbSetting = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new DialogPkSettingBinding((LinearLayout) rootView, cbSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
