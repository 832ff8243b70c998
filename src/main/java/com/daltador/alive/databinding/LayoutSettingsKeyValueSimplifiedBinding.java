/*
 * Binds the layout_settings_key_value_simplified tree to typed references for its LinearLayout
 * root and five descendants, ending with the TextView txtValue. The inflate overloads create the
 * tree and defer to bind. bind checks every child in a fixed order and throws, before any instance
 * exists, if one is missing.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutSettingsKeyValueSimplifiedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout pnlContent;

  public final LinearLayout pnlHeader;

  public final FrameLayout pnlImgHeader;

  public final LinearLayout pnlValueRoot;

  public final TextView txtValue;

  private LayoutSettingsKeyValueSimplifiedBinding(LinearLayout rootView,
      LinearLayout pnlContent, LinearLayout pnlHeader,
      FrameLayout pnlImgHeader, LinearLayout pnlValueRoot,
      TextView txtValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlValueRoot = pnlValueRoot;
    this.txtValue = txtValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsKeyValueSimplifiedBinding inflate(LayoutInflater inflater) {
    // With no parent the inflater gives the root no LayoutParams, so the root's layout_ attributes
    // from the XML are lost unless the caller sets params.
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsKeyValueSimplifiedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root view that bind needs. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_settings_key_value_simplified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsKeyValueSimplifiedBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Order decides the report. With pnlContent and pnlHeader found but pnlImgHeader and
      // txtValue both missing, id ends as R.id.pnlImgHeader.
      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlImgHeader;
      FrameLayout pnlImgHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlImgHeader == null) {
        break missingId;
      }

      id = R.id.pnlValueRoot;
      LinearLayout pnlValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueRoot == null) {
        break missingId;
      }

      id = R.id.txtValue;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // Every argument here is non-null, because each null result above exits the block first.
      return new LayoutSettingsKeyValueSimplifiedBinding((LinearLayout) rootView, pnlContent,
          pnlHeader, pnlImgHeader, pnlValueRoot, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
