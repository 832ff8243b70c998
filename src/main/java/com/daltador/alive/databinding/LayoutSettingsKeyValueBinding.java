/*
 * Binds the layout_settings_key_value tree, rooted in a LinearLayout, to a holder of typed
 * references for seven descendants. Each inflate overload builds the tree and passes its root to
 * bind. bind is also public for views inflated elsewhere, and it returns an instance only after
 * every child is found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class LayoutSettingsKeyValueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout pnlContent;

  public final LinearLayout pnlHeader;

  public final FrameLayout pnlImgHeader;

  public final LinearLayout pnlValue;

  public final LinearLayout pnlValueRoot;

  public final ViewStub viewStubSummary;

  /**
   * Refers to the ViewStub itself. Inflating it replaces the stub in its parent, and inflating it
   * again through this field fails because the stub no longer has a parent.
   */
  public final ViewStub viewStubSummaryValue;

  private LayoutSettingsKeyValueBinding(LinearLayout rootView,
      LinearLayout pnlContent, LinearLayout pnlHeader,
      FrameLayout pnlImgHeader, LinearLayout pnlValue,
      LinearLayout pnlValueRoot, ViewStub viewStubSummary,
      ViewStub viewStubSummaryValue) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlHeader = pnlHeader;
    this.pnlImgHeader = pnlImgHeader;
    this.pnlValue = pnlValue;
    this.pnlValueRoot = pnlValueRoot;
    this.viewStubSummary = viewStubSummary;
    this.viewStubSummaryValue = viewStubSummaryValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutSettingsKeyValueBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which leaves the root without LayoutParams until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  public static LayoutSettingsKeyValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is the layout root. When
    // attachToParent is true the root is added below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_settings_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSettingsKeyValueBinding bind(View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      // Example: if pnlValueRoot is the first child not found, id holds R.id.pnlValueRoot at the
      // break, and viewStubSummary and viewStubSummaryValue are not searched.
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

      id = R.id.pnlValue;
      LinearLayout pnlValue = ViewBindings.findChildViewById(rootView, id);
      if (pnlValue == null) {
        break missingId;
      }

      id = R.id.pnlValueRoot;
      LinearLayout pnlValueRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlValueRoot == null) {
        break missingId;
      }

      id = R.id.viewStubSummary;
      ViewStub viewStubSummary = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummary == null) {
        break missingId;
      }

      id = R.id.viewStubSummaryValue;
      ViewStub viewStubSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (viewStubSummaryValue == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type shows up as ClassCastException only when every
      // child lookup has already succeeded.
      return new LayoutSettingsKeyValueBinding((LinearLayout) rootView, pnlContent, pnlHeader,
          pnlImgHeader, pnlValue, pnlValueRoot, viewStubSummary, viewStubSummaryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
